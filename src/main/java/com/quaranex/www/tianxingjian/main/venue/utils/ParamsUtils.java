/*
 * Holds the server's request paths as string constants, grouped by area: venues and their
 * comments, leagues and activities, contacts and club cash, stored-value and times or months
 * cards, articles and videos, training courses and coaches, and community posts. Only the first
 * three are final. The rest are public static fields that any code can reassign, which changes
 * every later request that reads them. Several names share one value, so editing a path by one
 * name does not change its twin.
 */
package com.quaranex.www.tianxingjian.main.venue.utils;

/**
 * Every value is a slash-separated path with no host and no leading or trailing slash.
 */
public class ParamsUtils {
    /**
     * These first three are final and set from literals, so the compiler inlines them into any
     * class that reads them; a change here takes effect there only after those classes are
     * rebuilt.
     */
    public static final String appInit = "app/init";//启动时的大接口
    /**
     * Same text as the servlet literal set by VenueListFragment and VenueSearchFragment; those
     * fragments do not read this field, so changing it leaves them on their own copy.
     */
    public static final String changguagList = "venue/list";
    public static final String changguanDetail = "venue/detail";

    /**
     * From here on no field is final; there is a single static copy of each, so an assignment at
     * run time is seen by every later reader.
     */
    public static String requestKemuSticketById = "venue/site-ticket/list";
    public static String  changguanComment= "venue/comment/create";
    public static String changguanCommentList = "venue/comment/list";//场馆评论列表
    public static String taiqianCreat = "order/venue/taiqian/createOrder";//创建订单
    public static String leagueList = "league/list";//联盟列表
    public static String leagueJoin = "league/join";//加入运动联盟
    public static String leagueMyLeague = "league/myLeague";//获取我加入的运动联盟
    public static String leagueCreateLeague = "league/createLeague";//创建运动联盟
    public static String leagueActivityList = "league/activityList";//联盟活动列表
    public static String leagueQuit = "league/quit";//退出联盟
    public static String leagueDetail = "league/detail";
    public static String leagueMember = "league/member";//获取联盟成员列表
    public static String activityListOfLeague = "activity/listOfLeague";//联盟发起的活动列表
    public static String leagueMemberForPage = "league/memberForPage";//联盟  分页   成员列表
    public static String activityMember = "activity/member";//活动成员列表
    public static String activityCreate = "activity/create";//创建活动
    public static String activityDetail = "activity/detail";//活动详情
    /**
     * Holds the same path as scanScan_qr_code_preview further down; the two are separate fields,
     * so reassigning one leaves the other unchanged.
     */
    public static String scan= "scan/qr_code";//扫描二维码
    public static String activityPreSignUp = "activity/preSignUp";
    public static String activitySignUp = "activity/signUp";
    public static String activityRemove = "activity/remove";
    public static String activityQuit        ="activity/quit";//退出活动
    public static String activityDelete        ="activity/delete";//删除活动
    public static String venueCourseDetail       ="venue/course/detail";//场馆课程详情
    /**
     * Course tickets share the order/venue/course prefix for preview and create; coach courses,
     * idle venue slots and club cash (preApplyCash, applyCash) use the same two-step naming.
     */
    public static String orderVenueCoursePreview       ="order/venue/course/preview";//场馆课程购票前确认订单
    public static String orderVenueCourseCreate       ="order/venue/course/create";//场馆课程购票
    public static String venueCourseStudentlist       ="venue/course/studentlist";//场馆课程学生列表
    /**
     * Same text as app_district near the end; the two fields are independent.
     */
    public static String appDistrict        ="app/district";//区域列表
    public static String scanScan_qr_code_preview        ="scan/qr_code";//预览二维码
    public static String venueCourseSearch_course        ="venue/course/search_course";//搜索课程
    public static String couponQueryMyCoupon       ="coupon/queryMyCoupon";//查询优惠券
    public static String leagueGet       ="league/get";//联盟详情
    public static String leagueUpdate       ="league/update";//更新联盟
    public static String leagueAuthenticationApply       ="leagueAuthentication/apply";
    public static String leagueVerify       ="league/verify";

    /**
     * The four user contact operations share the userContact prefix and differ only in the last
     * segment: post, update, page and delete.
     */
    public static String userContactPost       ="userContact/post";
    public static String userContactUpdate       ="userContact/update";
    public static String userContactPage       ="userContact/page";
    public static String userContactDelete       ="userContact/delete";

    public static String activityGet       ="activity/get";
    public static String activityEdit       ="activity/edit";
    /**
     * Liking comments and creating sub-comments use one path per content kind: venue comments
     * here, course comments under venue/course/comment, and article and video comments under their
     * own roots.
     */
    public static String commentLike             ="venue/comment/like";
    public static String commentSubCommentCreate             ="venue/comment/sub-comment/create";
    public static String clubAssetRecordList             ="clubAsset/recordList";
    public static String clubAssetGet             ="clubAsset/get";
    public static String clubCashLog             ="clubCash/log";
    public static String userBankCardAdd             ="userBankCard/add";
    public static String userBankCardUpdate             ="userBankCard/update";
    public static String clubCashPreApplyCash             ="clubCash/preApplyCash";
    public static String userBankCardDelete             ="userBankCard/delete";
    public static String clubCashApplyCash             ="clubCash/applyCash";
    public static String activityUpdatePersionNumLimit             ="activity/updatePersionNumLimit";
    public static String activityOffShelf             ="activity/offShelf";
    public static String leagueSearch             ="league/search";
    public static String leagueRemove             ="league/remove";


    public static String venueCourseCommentSubCommentCreate ="venue/course/comment/sub-comment/create";
    public static String venueCourseCommentLike ="venue/course/comment/like";
    public static String venueCourseCommentList ="venue/course/comment/list";
    /**
     * Recharge card user actions nest under venue/rechargeCard/user, while detail, transaction
     * list, recharge message and order creation sit directly under venue/rechargeCard.
     */
    public static String venueRechargeCardDetail ="venue/rechargeCard/detail";
    public static String venueRechargeCardDetailUser ="venue/rechargeCard/detail/user";
    public static String venueRechargeCardUserReceive ="venue/rechargeCard/user/receive";
    public static String venueRechargeCardUserBarcode ="venue/rechargeCard/user/barcode";
    public static String venueRechargeCardUserRecharge_wayList ="venue/rechargeCard/user/recharge_way/list";
    public static String venueRechargeCardTransactionList ="venue/rechargeCard/transaction/list";
    public static String venueRechargeCardRechargeMsg ="venue/rechargeCard/recharge/msg";
    public static String venueRechargeCardOrderCreate ="venue/rechargeCard/order/create";
    /**
     * The bare card segment is also the root of the times and months card paths below, which are
     * written out in full rather than built from it.
     */
    public static String card ="card";
    /**
     * Times cards and months cards use parallel paths under card/times and card/months, spelling
     * barCode with a capital C and recharge/way with a slash, unlike the recharge card's barcode
     * and recharge_way/list.
     */
    public static String cardTimesDetail ="card/times/detail";
    public static String cardTimesDetailUser ="card/times/detail/user";
    public static String cardTimesReceive ="card/times/receive";
    public static String cardTimesBarCode ="card/times/barCode";
    public static String cardTimesRechargeMsg ="card/times/recharge/msg";
    public static String cardTimesTransactionList ="card/times/transaction/list";
    public static String cardTimesRechargeWay ="card/times/recharge/way";
    public static String cardTimesOrderCreate ="card/times/order/create";
    public static String cardMonthsDetailUser ="card/months/detail/user";
    public static String cardMonthsReceive ="card/months/receive";
    public static String cardMonthsBarCode ="card/months/barCode";
    public static String cardMonthsDetail ="card/months/detail";
    public static String cardMonthsRechargeMsg ="card/months/recharge/msg";
    public static String cardMonthsRechargeWay ="card/months/recharge/way";
    public static String cardMonthsTransactionList ="card/months/transaction/list";
    public static String cardMonthsOrderCreate ="card/months/order/create";
    /**
     * Lamp control has a base path plus off and on sub-paths.
     */
    public static String venueAirQuality ="venue/air/quality";
    public static String venueLampControl ="venue/lamp";
    public static String venueLampOff ="venue/lamp/off";
    public static String venueLampOn ="venue/lamp/on";
    /**
     * Articles and videos mirror each other: comment, like, favorite, comment/like and
     * comment/reply under each root, with a bare favorite path beside them.
     */
    public static String article ="article";
    public static String articleComment ="article/comment";
    public static String recommendHome ="recommend/home";
    public static String venueRecommend ="venue/recommend";
    public static String articleCommentLike ="article/comment/like";
    public static String articleCommentReply ="article/comment/reply";
    public static String leagueHot ="league/hot";
    public static String articleLike ="article/like";
    public static String articleFavorite ="article/favorite";
    public static String favorite ="favorite";
    public static String video ="video";
    public static String videoComment ="video/comment";
    public static String videoLike ="video/like";
    public static String videoFavorite ="video/favorite";
    public static String videoCommentLike ="video/comment/like";
    public static String videoCommentReply ="video/comment/reply";
    public static String activityICreated ="activity/iCreated";
    public static String activityIJoined ="activity/iJoined";
    public static String recommendDislike ="recommend/dislike";
    /**
     * Here the names differ from the values: msgList holds notice and replyList holds comment.
     */
    public static String msgList ="notice";
    public static String replyList ="comment";

    /**
     * Training courses share the trainCourse prefix for hot, list, detail and favorite, and coach
     * courses get a preview and create pair under order/coach/course.
     */
    public static String trainCourseHot ="trainCourse/hot";
    public static String trainCourseList ="trainCourse/list";
    public static String trainCourseDetail ="trainCourse/detail";
    public static String sportTypeFetch ="sportType/fetch";
    public static String trainCourseFavorite ="trainCourse/favorite";
    public static String coachList ="coach/list";
    public static String coachDetail ="coach/detail";
    public static String orderCoachCoursePreview ="order/coach/course/preview";
    public static String orderCoachCourseCreate ="order/coach/course/create";
    public static String venueHead ="venue/head";
    public static String venueIdleDetail ="venue/idle/detail";
    public static String venueIdleOrderPreview ="venue/idle/order/preview";
    public static String venueIdleOrderCreate ="venue/idle/order/create";
    public static String mediaInformationMain ="media/informationMain";//媒体资讯首页
    public static String mediaInformationList ="media/informationList";//媒体资讯分页列表

    /**
     * Community paths sit under community with a second segment per kind: dynamic for posts, like,
     * comment, reply and concern for follows.
     */
    public static String communityDynamicList="community/dynamic/list";//全部动态
    public static String communityDynamicInsert ="community/dynamic/insert";//动态发布
    /**
     * The two detail paths differ only in their last segment, ByCreateTime versus ByLikeNum, and
     * carry the same trailing comment.
     */
    public static String communityDynamicDynamicDetailByCreateTime  ="community/dynamic/dynamicDetailByCreateTime";//动态详情
    public static String communityDynamicDynamicDetailByLikeNum  ="community/dynamic/dynamicDetailByLikeNum";//动态详情
    public static String communityLikeInsertDynamicLike  ="community/like/insertDynamicLike";//点赞
    public static String communityCommentInsert  ="community/comment/insert";//评论
    public static String communityLikeInsertCommentLike  ="community/like/insertCommentLike";//点赞
    public static String communityReplyInsert  ="community/reply/insert";//回复评论
    public static String communityConcernInsert  ="community/concern/insert";//关注
    public static String communityConcernFansList  ="community/concern/fansList";//粉丝列表
    public static String communityConcernConcernList  ="community/concern/concernList";//关注列表
    public static String communityConcernDelete  ="community/concern/delete";//取消关注
    public static String communityDynamicMyPersonalList ="community/dynamic/myPersonalList"; //我的个人动态
    public static String communityDynamicPersonalList ="community/dynamic/personalList";//个人主页
    public static String communityDynamicDelete ="community/dynamic/delete";//删除动态
    /**
     * The map list sits beside venue/list under the venue prefix; this group switches to
     * underscore names.
     */
    public static String venue_mapList="venue/mapList";
    public static String app_district="app/district";//地区列表
    public static String communityDynamicUpdateDynamicImg ="community/dynamic/update/dynamicImg";//更新我的图片
    /**
     * Venue favorites use their own venue/favorite path, separate from the bare favorite path and
     * the article, video and training course favorite paths.
     */
    public static String venue_favorite ="venue/favorite";//场馆收藏
}
