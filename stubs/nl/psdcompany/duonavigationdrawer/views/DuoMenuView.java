// Stand-in for DuoNavigationDrawer's DuoMenuView (nl.psdcompany.duonavigationdrawer), which no package
// registry serves. Only what MenuActivity uses, written from its caller: a menu that lists an adapter's
// options under a header (and over a footer) and reports clicks on them.
package nl.psdcompany.duonavigationdrawer.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Adapter;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

public class DuoMenuView extends LinearLayout {

    public interface OnMenuClickListener {
        void onFooterClicked();

        void onHeaderClicked();

        /**
         * @param objectClicked the adapter's item at that position
         */
        void onOptionClicked(int position, Object objectClicked);
    }

    private final FrameLayout headerContainer;
    private final ListView optionsList;
    private final FrameLayout footerContainer;
    private OnMenuClickListener onMenuClickListener;

    public DuoMenuView(Context context) {
        this(context, null);
    }

    public DuoMenuView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DuoMenuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        headerContainer = new FrameLayout(context);
        headerContainer.setOnClickListener(v -> {
            if (onMenuClickListener != null) {
                onMenuClickListener.onHeaderClicked();
            }
        });
        addView(headerContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        optionsList = new ListView(context);
        optionsList.setDivider(null);
        optionsList.setSelector(android.R.color.transparent);
        optionsList.setOnItemClickListener((parent, view, position, id) -> {
            if (onMenuClickListener != null) {
                onMenuClickListener.onOptionClicked(position, parent.getAdapter().getItem(position));
            }
        });
        addView(optionsList, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));

        footerContainer = new FrameLayout(context);
        footerContainer.setOnClickListener(v -> {
            if (onMenuClickListener != null) {
                onMenuClickListener.onFooterClicked();
            }
        });
        addView(footerContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setOnMenuClickListener(OnMenuClickListener onMenuClickListener) {
        this.onMenuClickListener = onMenuClickListener;
    }

    public void setAdapter(BaseAdapter adapter) {
        optionsList.setAdapter(adapter);
    }

    public Adapter getAdapter() {
        return optionsList.getAdapter();
    }

    /**
     * Shows the layout over the options, in place of any header set before.
     */
    public void setHeaderView(int layoutRes) {
        headerContainer.removeAllViews();
        LayoutInflater.from(getContext()).inflate(layoutRes, headerContainer, true);
    }

    /**
     * Shows the layout under the options, in place of any footer set before.
     */
    public void setFooterView(int layoutRes) {
        footerContainer.removeAllViews();
        LayoutInflater.from(getContext()).inflate(layoutRes, footerContainer, true);
    }

    /**
     * Sets the menu's background drawable, by resource.
     */
    public void setBackground(int drawableRes) {
        setBackgroundResource(drawableRes);
    }
}
