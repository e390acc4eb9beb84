package app.db;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.BaseModel;

import d.t.a.a.k.m.i_2;
import d.t.a.a.k.m.m.d_2;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Class of Database Observer Registration
 */
@SuppressWarnings("unchecked")
public class DatabaseObserverRegistry {

    public interface ModelObserver<Data extends BaseModel> {
        @SuppressWarnings("unchecked")
        void onModelsSaved(Data... data);

        @SuppressWarnings("unchecked")
        void onModelsDeleted(Data... data);
    }

    private static final DatabaseObserverRegistry INSTANCE = new DatabaseObserverRegistry();
    /**
     * Plain HashMap and HashSets with no locking. An observer must not register or unregister for
     * the same class inside its callback, because notify iterates these sets directly.
     */
    private final Map<Class<?>, Set<ModelObserver>> observers; //registered observers per model class

    private DatabaseObserverRegistry() {
        //Init observers
        observers = new HashMap<>();
    }

    /**
     * Obtain a instance
     * @return Object of DatabaseObserverRegistry
     */
    public static DatabaseObserverRegistry getInstance() {
        return INSTANCE;
    }

    /**
     * Register a class of generic to be observed
     * @param model_class Model of generic class
     * @param _observer Observe the model
     * @param <Model> Parameter model of generic
     */
    public static <Model extends BaseModel> void registerObserver(final Class<Model> model_class, ModelObserver<Model> _observer) {
        DatabaseObserverRegistry registry_ = DatabaseObserverRegistry.getInstance();
        Set<ModelObserver> observer_ = registry_.getObservers(model_class);
        if (observer_ == null) {
            // The first registration for a class creates its set. Sets are never removed, even
            // when emptied.
            observer_ = new HashSet<>();
            registry_.observers.put(model_class, observer_);
        }
        // A HashSet keeps one entry per observer, so registering it twice still gives one
        // callback.
        observer_.add(_observer);
    }

    /**
     * Unregister a class of generic to be unobserved
     * @param model_class Model of generic class
     * @param _observer Unobserve the model
     * @param <Model> Parameter model of generic
     */
    public static <Model extends BaseModel> void unregisterObserver(final Class<Model> model_class, ModelObserver<Model> _observer) {
        DatabaseObserverRegistry registry = DatabaseObserverRegistry.getInstance();
        Set<ModelObserver> observer_ = registry.getObservers(model_class);
        // An unknown class or observer is ignored.
        if (observer_ != null && observer_.contains(_observer)) {
            observer_.remove(_observer);
        }
    }

    /**
     * Save some objects to db
     * @param model_class Model to be saved
     * @param objs Model instances to be saved
     * @param <Model> Parameter model of generic
     */
    public static <Model extends BaseModel> void saveModels(final Class<Model> model_class, final Model... objs) {
        // A null or empty array returns before any transaction, so observers hear nothing.
        if (objs == null || objs.length == 0) {
            return;
        }
        FlowManager.f(DatabaseConfig.class).i(new d_2() {
            @Override
            public void d(i_2 _wrapper) {
                // Observers are told only after the models are written, inside the same
                // transaction callback. They receive the caller's array itself.
                FlowManager.l(model_class).r(Arrays.asList(objs));
                DatabaseObserverRegistry.dispatchSaved(DatabaseObserverRegistry.getInstance(), model_class, objs);
            }
        }).b().c();
    }

    /**
     * Dispatch save event
     * @param model_class Model that was saved
     * @param objs Model instances that were saved
     */
    public static void dispatchSaved(DatabaseObserverRegistry observeregistry, Class model_class, BaseModel[] objs) {
        observeregistry.notifySaved(model_class,objs);
    }

    /**
     * Delete some objects from db
     * @param model_class the class to delete
     * @param objs objects to be deleted
     * @param <Model> the type to delete
     */
    public static <Model extends BaseModel> void deleteModels(final Class<Model> model_class, final Model... objs) {
        if (objs == null || objs.length == 0) {
            return;
        }
        FlowManager.f(DatabaseConfig.class).i(new d_2() {
            @Override
            public void d(i_2 _wrapper) {
                FlowManager.l(model_class).t(Arrays.asList(objs));
                DatabaseObserverRegistry.dispatchDeleted(DatabaseObserverRegistry.getInstance(), model_class, objs);
            }
        }).b().c();
    }

    /**
     * Dispatch delete event
     * @param model_class model deleted
     * @param objs model instance
     */
    public static void dispatchDeleted(DatabaseObserverRegistry observeregistry, Class model_class, BaseModel[] objs) {
        observeregistry.notifyDeleted(model_class,objs);
    }

    /**
     * Lookup is by exact class, so observers registered for a superclass are not called.
     */
    private <Model extends BaseModel> Set<ModelObserver> getObservers(Class<Model> modelClass) {
        if (observers.containsKey(modelClass)) {
            return observers.get(modelClass);
        }

        return null;
    }

    private final <Model extends BaseModel> void notifySaved(final Class<Model> model_class, final Model... objs) {
        Set<ModelObserver> observers_ = getObservers(model_class);

        if (observers_ != null && observers_.size() > 0) {
            for (ModelObserver observer : observers_) {
                observer.onModelsSaved(objs);
            }
        }
    }

    @SafeVarargs
    private final <Model extends BaseModel> void notifyDeleted(final Class<Model> model_class, final Model... objs) {
        Set<ModelObserver> observers_ = getObservers(model_class);

        if (observers_ != null && observers_.size() > 0) {
            for (ModelObserver observer : observers_) {
                observer.onModelsDeleted(objs);
            }
        }
    }
}
