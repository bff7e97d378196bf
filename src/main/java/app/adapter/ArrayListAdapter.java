/*
 * Base list adapter that keeps its rows in a mutable list and leaves row-view creation to
 * subclasses through getItemView, which getView forwards to unchanged. Every mutator changes the
 * list and then calls notifyDataSetChanged so the attached list view redraws. getItems hands out
 * the live list, so changes made through it are not followed by that notification.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class ArrayListAdapter<T> extends BaseAdapter {

    public Context context;
    public LayoutInflater inflater;
    public List<T> items = new ArrayList<T>();

    public ArrayListAdapter(Context context) {
        this.context = context;
        this.inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public ArrayListAdapter(Context context, List<T> mList) {
        this.context = context;
        // Copies the caller's list, so later changes to it do not alter the rows; a null list
        // starts the adapter empty.
        this.items =  (mList==null)?new ArrayList<>():new ArrayList<>(mList);
        this.inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void add(T item) {
        items.add(item);
        notifyDataSetChanged();
    }

    public void addItems(List<T> items) {
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public void setItems(List<T> items,boolean isClear) {
        if(isClear)
            this.items.clear();
        // With isClear false the new items are appended after the existing rows instead of
        // replacing them.
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public void clear() {
        this.items.clear();
        notifyDataSetChanged();
    }

    public List<T> getItems() {
        return this.items;
    }

    public abstract View getItemView(int position, View itemView,
                                     ViewGroup parent);

    public void remove(T item) {
        // Removes only the first element equal to item; if none matches, the list is unchanged but
        // a redraw is still requested.
        this.items.remove(item);
        notifyDataSetChanged();
    }


    public void removeAt(int position) {
        // A position outside 0..size-1 throws from List.remove before any redraw is requested.
        this.items.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public T getItem(int position) {
        // An out-of-range position yields null instead of an exception, so getItem(-1) or
        // getItem(size) is tolerated.
        if (position < 0 || position >= items.size()) {
            return null;
        } else {
            return items.get(position);
        }
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so a row's id changes whenever rows before it are added or
        // removed.
        return position;
    }

    @Override
    public View getView(int position, View itemView, ViewGroup parent) {
        return getItemView(position, itemView, parent);
    }

}
