/*
 * Renders card rows with the card image, the venue name and the card name. For cards with receive
 * status 1 it also shows the card number and the expiry. A CardStatus chosen from the card type
 * and receive status supplies the text color and the background image for the row.
 */
package com.quaranex.www.tianxingjian.main.card.adapters;

import android.content.Context;

import com.android.base.lhr.base.adapter.LBaseAdapter;
import com.android.base.lhr.base.widget.CircularImage;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.base.utils.ImageLoadHelper;
import com.quaranex.www.tianxingjian.main.card.models.Card;
import com.quaranex.www.tianxingjian.main.card.models.CardStatus;

public class CardListAdapter extends LBaseAdapter<Card>{
    public CardListAdapter(Context context) {
        super(context, R.layout.liu_cardlist_item, null);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Card card) {
        // The card's image path is appended to a fixed URL prefix and loaded into the circular
        // image view.
        ImageLoadHelper.loadPic(mContext,"http://images.example/app/"+card.getImg(),(CircularImage) baseViewHolder.getView(R.id.itemImage));
        baseViewHolder.setText(R.id.itemContent,card.getVenueName()).setText(R.id.itemContent2,card.getCardName());
        if(card.getReceiveStatus()==1) {
            baseViewHolder.setText(R.id.itemCardNo,"NO:  "+card.getUserCardNo())
                    .setText(R.id.itemCardExpiry,"有效期:  "+card.getExpireTime());
            // The number and expiry block is shown only for status 1. Every other status hides it,
            // so a recycled row does not keep a previous card's details.
            baseViewHolder.setVisible(R.id.cardInfo,true);
        }else {
            baseViewHolder.setVisible(R.id.cardInfo,false);
        }

        // Chosen for every row regardless of the branch above, so the color and background always
        // match the current card.
        CardStatus cardStatus= CardStatus.getCardStatusByType(card.getCardType(),card.getReceiveStatus());
        baseViewHolder.setTextColor(R.id.itemContent2,cardStatus.textColor)
                .setTextColor(R.id.itemCardNo,cardStatus.textColor)
                .setTextColor(R.id.itemCardExpiry,cardStatus.textColor);
        baseViewHolder.setImageResource(R.id.item_bg,cardStatus.bgRes);

    }
}
