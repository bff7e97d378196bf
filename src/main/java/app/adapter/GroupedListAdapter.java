/*
 * Base expandable-list adapter holding a list of groups and a parallel list of child lists, where
 * children entry i belongs to group i. The add, set and remove methods change both lists together,
 * and the bulk ones refuse mismatched input. Each change then calls notifyDataSetChanged.
 * Subclasses supply the group and child views. styleSelected and styleNormal switch a TextView
 * between a bold 14sp theme-yellow look and a regular 12sp grey look.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pridarix.lormevio.widget.library.R;

import java.util.ArrayList;
import java.util.List;

public abstract class GroupedListAdapter<T, K> extends
        BaseExpandableListAdapter {

    public Context context;
    public List<T> groups;
    public List<List<K>> children;
    public LayoutInflater inflater;

    public GroupedListAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.groups = new ArrayList<T>();
        this.children = new ArrayList<List<K>>();
    }

    public GroupedListAdapter(Context context, List<T> groups,
                              List<List<K>> children) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        // Null input or a size mismatch (e.g. 3 groups with 2 child lists) starts the adapter
        // empty instead of keeping lists that would break index pairing.
        if (groups == null || children == null
                || (groups.size() != children.size())) {
            this.groups = new ArrayList<T>();
            this.children = new ArrayList<List<K>>();
        } else {
            // Groups are copied, but the children list is kept as the caller's own object, so
            // outside changes to it show up here.
            this.groups = new ArrayList<T>(groups);
            this.children = children;
        }
    }

    public void addChildren(int groupPosition, List<K> children) {

        // Appends to the existing inner list in place, which may be a list the caller passed in;
        // an invalid groupPosition throws.
        this.children.get(groupPosition).addAll(children);
        notifyDataSetChanged();
    }

    public boolean addGroup(T group, List<K> children) {
        if (group == null || children == null) {
            return false;
        }
        this.groups.add(group);
        // The children list is stored itself, not a copy.
        this.children.add(children);
        notifyDataSetChanged();
        return true;
    }

    public boolean addGroups(List<T> groups, List<List<K>> children) {

        if (groups == null || children == null
                || (groups.size() != children.size())) {
            return false;
        }
        this.groups.addAll(groups);
        this.children.addAll(children);
        notifyDataSetChanged();
        return true;
    }

    /**
     * With isClear false this behaves exactly like addGroups; with true the old groups and
     * children are dropped first.
     */
    public boolean setGroups(List<T> groups, List<List<K>> children,boolean isClear) {

        if (groups == null || children == null
                || (groups.size() != children.size())) {
            return false;
        }
        if(isClear){
            this.groups.clear();
            this.children.clear();
        }
        this.groups.addAll(groups);
        this.children.addAll(children);
        notifyDataSetChanged();
        return true;
    }

    public void clear() {
        this.groups.clear();
        this.children.clear();
        notifyDataSetChanged();
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public K getChild(int groupPosition, int childPosition) {
        // Throws for an out-of-range group or child index instead of returning null.
        return this.children.get(groupPosition).get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are plain positions, in line with hasStableIds returning false.
        return childPosition;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return this.children.get(groupPosition).size();
    }

    @Override
    public T getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return this.groups.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    public void styleSelected(TextView txtView) {
        txtView.setTextColor(ContextCompat.getColor(context, R.color.theme_yellow_deep));

        // The dimension is resolved to pixels and applied with COMPLEX_UNIT_PX so it is not scaled
        // a second time.
        int height = context.getResources().getDimensionPixelSize(
                R.dimen.sp_14);
        txtView.setTextSize(TypedValue.COMPLEX_UNIT_PX, height);
        // A null family with BOLD gives the bold variant of the default typeface; styleNormal
        // resets to Typeface.DEFAULT.
        txtView.setTypeface(null, Typeface.BOLD);
    }

    public void styleNormal(TextView txtView) {
        txtView.setTextColor(ContextCompat.getColor(context, R.color.greyText));

        int height = context.getResources().getDimensionPixelSize(
                R.dimen.sp_12);
        txtView.setTextSize(TypedValue.COMPLEX_UNIT_PX, height);
        txtView.setTypeface(Typeface.DEFAULT);
    }

    public List<List<K>> getChildren() {
        return this.children;
    }

    public List<T> getGroups() {
        return this.groups;
    }

    public boolean removeGroup(T groupItem) {
        // indexOf finds the first equal group, and the child list at that same index is removed so
        // the pairing stays aligned.
        if (this.groups.contains(groupItem)) {
            int pos = this.groups.indexOf(groupItem);
            this.children.remove(pos);
            this.groups.remove(pos);
            notifyDataSetChanged();
            return true;
        }
        return false;
    }

    public boolean removeGroupAt(int index) {
        // Only the upper bound is checked: an index equal to size returns false, but a negative
        // index throws from remove.
        if (index > (this.groups.size() - 1)) {
            return false;
        }
        this.groups.remove(index);
        this.children.remove(index);
        notifyDataSetChanged();
        return true;
    }

}
