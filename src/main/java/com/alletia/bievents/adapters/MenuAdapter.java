/*
 * Renders a side menu from MenuObject entries, hiding those marked deleted, with the last two rows
 * drawn with the logout and username layouts. A notification count can be pushed later through
 * setPushCount, which stores the count on the matching entry and, if that row has already been
 * drawn, updates its badge view directly before the whole list is refreshed.
 */
package com.alletia.bievents.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alletia.bievents.objects.localmodel.MenuObject;
import com.alletia.bievents.objects.views.METextView;
import com.alletia.medevents.R;

import java.util.ArrayList;

public class MenuAdapter extends BaseAdapter {
    /**
     * Localized name of the notifications entry; entries are matched against it ignoring case.
     */
    private final String pushOption;
    /**
     * Every entry passed in, deleted ones included; setPushCount searches this list.
     */
    private ArrayList<MenuObject> arrayItems;
    /**
     * Entries not marked deleted, in input order; positions, getCount and getItem all refer to
     * this list.
     */
    private ArrayList<MenuObject> arrayItemsVisible;
    private LayoutInflater mInflater;
    private String selectedOption = "";
    /**
     * Badge view of the notifications row from its most recent getView call, or null until that
     * row is drawn.
     */
    private TextView pushBadge;

    public MenuAdapter(Context context, ArrayList<MenuObject> results, String selected) {
        pushOption = context.getString(R.string.menu_notifications);
        mInflater = LayoutInflater.from(context);
        arrayItems = new ArrayList<>();
        // A null list yields an empty menu rather than failing.
        if (results != null) {
            arrayItems.addAll(results);
        }
        arrayItemsVisible = new ArrayList<>();
        for (MenuObject obj : arrayItems) {
            if (!obj.isDeleted()) {
                arrayItemsVisible.add(obj);
            }
        }
        selectedOption = selected;
    }

    public void setPushCount(int nBadge) {
        int n = arrayItems.size();
        boolean found = false;
        // The loop stops at the first name match, so only one entry receives the count even if
        // several share that name.
        for (int i = 0; !found && i < n; i++) {
            MenuObject current = arrayItems.get(i);
            if (pushOption.equalsIgnoreCase(current.getName())) {
                found = true;
                current.setnBadge(nBadge);
                if (pushBadge != null) {
                    try {
                        // Zero or a negative count hides the badge; a positive count shows it, so
                        // 3 shows "3".
                        if (nBadge > 0) {
                            pushBadge.setVisibility(View.VISIBLE);
                            pushBadge.setText(String.format("%s", nBadge));
                        } else {
                            pushBadge.setVisibility(View.GONE);
                        }
                    }catch (Exception e){
                        Log.e(getClass().getSimpleName(),  "Error: " + e.getLocalizedMessage(), e);
                    }
                }
            }
        }
        // The refresh runs whether or not a match was found, so getView redraws every row's badge
        // from the stored counts.
        MenuAdapter.this.notifyDataSetChanged();
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        final MenuAdapter.ViewHolder holder;

        int layout;
        // With 6 visible entries, position 5 gets the logout layout, 4 the username layout and 0
        // to 3 the regular item layout, so the last two visible entries must be those rows.
        if (position == (getCount() - 1)) {
            layout = R.layout.menu_item_logout;
        } else if (position == (getCount() - 2)) {
            layout = R.layout.menu_item_username;
        } else {
            layout = R.layout.menu_item;
        }

        // A new row is inflated on every call and convertView is not reused, so each row's holder
        // is built fresh.
        convertView = mInflater.inflate(layout, parent, false);
        holder = new MenuAdapter.ViewHolder();
        holder.menuItemIcon = (ImageView) convertView.findViewById(R.id.menuItemIcon);
        holder.menuItemText = (METextView) convertView.findViewById(R.id.menuItemText);
        holder.menuItemBadge = (METextView) convertView.findViewById(R.id.menuItemBadge);

        MenuObject current = getItem(position);

        if (pushOption.equalsIgnoreCase(current.getName())) {
            pushBadge = holder.menuItemBadge;
        }

        if (holder.menuItemIcon != null) {
            if (current.getIcon() != null) {
                holder.menuItemIcon.setVisibility(View.VISIBLE);
                holder.menuItemIcon.setImageDrawable(current.getIcon());
            } else {
                holder.menuItemIcon.setVisibility(View.GONE);
            }
        }

        holder.menuItemText.setText(current.getName());
        // Selection uses an exact, case-sensitive match with the name given to the constructor,
        // unlike the notifications match above.
        holder.menuItemText.setSelected(current.getName().equals(selectedOption));
        holder.menuItemText.setActivated(current.isActive());

        // Badge
        if (current.getnBadge() > 0) {
            holder.menuItemBadge.setVisibility(View.VISIBLE);
            holder.menuItemBadge.setText(String.format("%s", current.getnBadge()));
        } else {
            holder.menuItemBadge.setVisibility(View.GONE);
        }

        return convertView;
    }

    @Override
    public int getCount() {
        return arrayItemsVisible.size();
    }

    @Override
    public MenuObject getItem(int position) {
        return arrayItemsVisible.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions in the visible list, not values tied to an entry.
        return position;
    }

    public static class ViewHolder {
        ImageView menuItemIcon;
        METextView menuItemText;
        METextView menuItemBadge;
    }
}
