// Stand-in for the name under which the older classes call BaseRecyclerViewAdapterHelper 2.x's
// BaseQuickAdapter (b.a.a.c.a.c_2, its short members and listeners); no registry serves it. Every
// BaseQuickAdapter is one; each member hands on to the BaseQuickAdapter member named beside it.
package b.a.a.c.a;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public abstract class c_2<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    /** OnItemClickListener */
    public interface k {
        void a(c_2 adapter, View view, int position);
    }

    /** OnItemChildClickListener */
    public interface i {
        void a(c_2 adapter, View view, int position);
    }

    @SuppressWarnings("unchecked")
    private BaseQuickAdapter<T, K> adapter() {
        return (BaseQuickAdapter<T, K>) this;
    }

    /** bindToRecyclerView */
    public void W(RecyclerView recyclerView) {
        adapter().bindToRecyclerView(recyclerView);
    }

    /** setOnItemClickListener */
    public void a2(final k listener) {
        adapter().setOnItemClickListener((adapter, view, position) -> listener.a(adapter, view, position));
    }

    /** setOnItemChildClickListener */
    public void X1(final i listener) {
        adapter().setOnItemChildClickListener((adapter, view, position) -> listener.a(adapter, view, position));
    }

    /** setNewData */
    public void A1(List<T> data) {
        adapter().setNewData(data);
    }

    /** getData */
    public List<T> q0() {
        return adapter().getData();
    }
}
