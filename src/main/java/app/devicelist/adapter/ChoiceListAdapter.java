/*
 * Shows each string of an array as a Ver117ChoiceListItemView row. The count is the array length,
 * and getItem and getItemId return null and 0.
 */
package app.devicelist.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.beldevo.application.CustomWidget.Ver117ChoiceListItemView;

public class ChoiceListAdapter extends BaseAdapter {

    private Context context;
    private String[] authors;
    public ChoiceListAdapter(Context con, String[] texts){
        this.context = con;
        this.authors = texts;
    }
    @Override
    public int getCount() {
        return this.authors.length;
    }

    @Override
    public Object getItem(int arg0) {
        return null;
    }

    @Override
    public long getItemId(int arg0) {
        return 0;
    }

    @Override
    public View getView(int index, View view, ViewGroup group) {
        // Builds a new item view on every call and ignores the recycled view, so each row costs a
        // fresh view.
        Ver117ChoiceListItemView itemView = new Ver117ChoiceListItemView(context,null);
        itemView.setName(authors[index]);
        return itemView;
    }

}
