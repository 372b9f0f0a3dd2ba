/*
 * Renders the same letter-grouped city rows as the sibling city adapter, but reports taps through
 * CityChangeListener1. Each bind maps the holder position to a data index by removing header rows.
 * It compares upper-cased first chars of initials to decide whether this row starts a letter group
 * and shows its header letter. When a listener is set, a tap on the name passes the bound
 * CityLevel to changCity.
 */
package com.quaranex.www.tianxingjian.main.home.adapter;

import android.content.Context;
import android.view.View;
import android.widget.SectionIndexer;

import com.android.base.lhr.base.adapter.LBaseAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.main.home.entity.CityLevel;
import com.quaranex.www.tianxingjian.main.home.lisenter.CityChangeListener1;

public class CityAdapter11 extends LBaseAdapter<CityLevel> implements SectionIndexer {
    /**
     * Null until setListener is called; taps are ignored while it is null.
     */
    CityChangeListener1 listener;

    public CityChangeListener1 getListener() {
        return listener;
    }

    public void setListener(CityChangeListener1 listener) {
        this.listener = listener;
    }

    public CityAdapter11(Context context) {
        super(context, R.layout.item_city_list, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, final CityLevel item) {
        // The char code of the upper-cased first letter, for example 'B' gives 66, is the section
        // id passed to getPositionForSection.
        int section = getSectionForPosition(helper.getPosition() - getHeaderLayoutCount());
        if (getData().size() > (helper.getPosition() - getHeaderLayoutCount()) + 1) {
            CityLevel cityNext = getData().get((helper.getPosition() - getHeaderLayoutCount()) + 1);
            // Divider is visible only when the next city starts with the same char,
            // case-sensitive. The last row has no divider.
            helper.setVisible(R.id.v_line, item.getInitial().charAt(0) == cityNext.getInitial().charAt(0));
        } else {
            helper.setVisible(R.id.v_line, false);
        }
        // The header shows only when this row is the first index found for its section. For sorted
        // initials "c", "c", "d", row 1 maps back to index 0 and hides the letter.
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
        // The first match wins, so the data must be sorted for each letter to form one block. -1
        // means no city uses that letter.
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
        // charAt(0) throws on an empty initial.
        return getData().get(position).getInitial().toUpperCase().charAt(0);
    }

    private String getAlpha(String str) {
        // Yields the upper-cased first non-blank char if it is A to Z, otherwise "#". For example,
        // "wuhan" gives "W" and "2nd" gives "#".
        String sortStr = str.trim().substring(0, 1).toUpperCase();
        if (sortStr.matches("[A-Z]")) {
            return sortStr;
        } else {
            return "#";
        }
    }
}
