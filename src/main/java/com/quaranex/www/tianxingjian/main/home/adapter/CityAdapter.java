/*
 * Binds a sorted city list into rows that can show a letter header and a divider, and passes row
 * taps to a listener. convert turns the holder's adapter position into a data index by subtracting
 * the header count, then uses the SectionIndexer methods on that index. A row's section is the
 * character code of the upper-cased first char of its initial. The header letter shows only on the
 * first data index with that code. Tapping the city name hands the bound CityLevel to the
 * listener's changCity when a listener is set.
 */
package com.quaranex.www.tianxingjian.main.home.adapter;

import android.content.Context;
import android.view.View;
import android.widget.SectionIndexer;

import com.android.base.lhr.base.adapter.LBaseAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.main.home.entity.CityLevel;
import com.quaranex.www.tianxingjian.main.home.lisenter.CityChangeListener;

public class CityAdapter extends LBaseAdapter<CityLevel> implements SectionIndexer {
    /**
     * May stay null; taps on a city name then do nothing.
     */
    CityChangeListener listener;

    public CityChangeListener getListener() {
        return listener;
    }

    public void setListener(CityChangeListener listener) {
        this.listener = listener;
    }

    public CityAdapter(Context context) {
        super(context, R.layout.item_city_list, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, final CityLevel item) {
        // section holds a char code, not a list index: an initial of "shanghai" gives 'S', which
        // is 83.
        int section = getSectionForPosition(helper.getPosition() - getHeaderLayoutCount());
        if (getData().size() > (helper.getPosition() - getHeaderLayoutCount()) + 1) {
            CityLevel cityNext = getData().get((helper.getPosition() - getHeaderLayoutCount()) + 1);
            // Show the divider only when the next city shares this first char. The compare is
            // case-sensitive. The last row hides it.
            helper.setVisible(R.id.v_line, item.getInitial().charAt(0) == cityNext.getInitial().charAt(0));
        } else {
            helper.setVisible(R.id.v_line, false);
        }
        // Only the first row of a letter group gets the header. With initials "a", "b", "b", row 2
        // looks up section 66, gets 1 back, and hides its letter.
        if ((helper.getPosition() - getHeaderLayoutCount()) == getPositionForSection(section)) {
            helper.setVisible(R.id.tv_city_letter, true);
            helper.setText(R.id.tv_city_letter, "" + item.getInitial().toUpperCase().charAt(0));
        } else {
            helper.setVisible(R.id.tv_city_letter, false);
        }
        helper.setText(R.id.tv_city_name, item.getCityName());
        helper.getView(R.id.tv_city_name).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.changCity(item);
                }
            }
        });
    }

    @Override
    public Object[] getSections() {
        return null;
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        // A linear scan that returns the first match. A letter heads one contiguous group only if
        // the data is sorted by initial. Returns -1 when no initial matches.
        for (int i = 0; i < getData().size(); i++) {
            String sortStr = getData().get(i).getInitial();
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == sectionIndex) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getSectionForPosition(int position) {
        // An empty initial throws StringIndexOutOfBoundsException from charAt(0).
        return getData().get(position).getInitial().toUpperCase().charAt(0);
    }

    private String getAlpha(String str) {
        // Trims, takes the first char and upper-cases it. Returns that char for A to Z and "#" for
        // anything else: " beijing" gives "B", "1abc" gives "#". An input that is empty after
        // trimming throws.
        String sortStr = str.trim().substring(0, 1).toUpperCase();
        if (sortStr.matches("[A-Z]")) {
            return sortStr;
        } else {
            return "#";
        }
    }
}
