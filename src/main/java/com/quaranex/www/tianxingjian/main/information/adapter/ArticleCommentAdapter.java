/*
 * Binds each comment row: it builds a colored HTML name line, shows either a delete or a reply
 * action depending on whether the commenter is the logged-in user, and sets the like icon state.
 * Clicks on like, reply and delete are forwarded to an optional ArticleCommentListener with the
 * row's position and comment object.
 */
package com.quaranex.www.tianxingjian.main.information.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;

import com.android.base.lhr.base.adapter.LBaseAdapter;
import com.android.base.lhr.base.utils.ColorUtil;
import com.android.base.lhr.base.widget.CircularImage;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.base.MyApplication;
import com.quaranex.www.tianxingjian.base.utils.ImageLoadHelper;
import com.quaranex.www.tianxingjian.base.utils.LUtil;
import com.quaranex.www.tianxingjian.main.information.entity.ArticleCommentVo;

import java.text.SimpleDateFormat;

/**
 * 文章评论列表
 */
public class ArticleCommentAdapter extends LBaseAdapter<ArticleCommentVo> {
    /**
     * Formats the comment time as month-day hour:minute; it is only used from convert, which runs
     * on the UI thread.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd HH:mm");

    public ArticleCommentAdapter(Context context) {
        super(context, R.layout.item_article_comment, null);
    }

    public ArticleCommentListener getArticleCommentListener() {
        return articleCommentListener;
    }

    public void setArticleCommentListener(ArticleCommentListener articleCommentListener) {
        this.articleCommentListener = articleCommentListener;
    }

    /**
     * Read when a click happens, not at bind time, so a listener set after rows are bound still
     * receives events; while it is null, clicks are ignored.
     */
    ArticleCommentListener articleCommentListener;

    @Override
    protected void convert(final BaseViewHolder helper, final ArticleCommentVo item) {
        // The name line is built as HTML. An ID of 2 is colored #f95e00 and any other ID #939393,
        // for both commenter and addressee. The reply label and the addressee are added only when
        // an addressee ID exists, so a plain comment shows the commenter name alone.
        StringBuffer stringBuilder = new StringBuffer();
        if (item.getAssessorID() != null) {
            if (item.getAssessorID() == 2) {
                stringBuilder.append(LUtil.getHtmlString("#f95e00", item.getAssessorName()));
            } else {
                stringBuilder.append(LUtil.getHtmlString("#939393", item.getAssessorName()));
            }
        }
        if (item.getAssesseeID() != null) {
            stringBuilder.append(LUtil.getHtmlString("#1d1d26", "&nbsp;回复了&nbsp;"));
            if (item.getAssesseeID() == 2) {
                stringBuilder.append(LUtil.getHtmlString("#f95e00", item.getAssesseeName()));
            } else {
                stringBuilder.append(LUtil.getHtmlString("#939393", item.getAssesseeName()));
            }
        }
        // INVISIBLE rather than GONE keeps the hidden action's space, so the row layout does not
        // shift between own and others' comments.
        if (item.getAssessorID() != null && item.getAssessorID() == MyApplication.getInstance().userInfo.userid) {
            helper.getView(R.id.tv_operation).setVisibility(View.INVISIBLE);
            helper.getView(R.id.tv_del).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tv_del).setVisibility(View.INVISIBLE);
            helper.getView(R.id.tv_operation).setVisibility(View.VISIBLE);
        }
        ImageLoadHelper.loadPicWithHead(mContext, item.getProfilePicture(), (CircularImage) helper.getView(R.id.iv_img));
        helper.setText(R.id.tv_praise_num, item.getLikeNum() + "")
                .setText(R.id.tv_name, Html.fromHtml(stringBuilder.toString()))
                .setText(R.id.tv_content, item.getCommentContent())
                .setText(R.id.tv_time, dateFormat.format(item.getCommentTime() * 1000) + "");
        // A null liked flag is treated as not liked, and any positive value as liked.
        if (item.getLiked() != null && item.getLiked() > 0) {
            helper.setImageResource(R.id.iv_praise, R.mipmap.homeart_btn_comments_praise)
                    .setTextColor(R.id.tv_praise_num, ColorUtil._1d9df4);
        } else {
            helper.setImageResource(R.id.iv_praise, R.mipmap.homeart_btn_comments_praise_unsel)
                    .setTextColor(R.id.tv_praise_num, ColorUtil._939393);
        }
        helper.getView(R.id.ll_praise).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (articleCommentListener != null) {
                    // The position is read at click time, so it reflects where the row is after
                    // any inserts or removals.
                    articleCommentListener.onPraise(helper.getPosition(), item);
                }
            }
        });
        helper.getView(R.id.tv_operation).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (articleCommentListener != null) {
                    articleCommentListener.onReply(helper.getPosition(), item);
                }
            }
        });
        helper.getView(R.id.tv_del).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (articleCommentListener != null) {
                    articleCommentListener.onDel(helper.getPosition(), item);
                }
            }
        });
    }

    public interface ArticleCommentListener {
        void onPraise(int position, ArticleCommentVo vo);

        void onReply(int position, ArticleCommentVo vo);

        void onDel(int position, ArticleCommentVo vo);
    }
}
