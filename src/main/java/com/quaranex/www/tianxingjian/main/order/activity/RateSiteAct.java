/*
 * Collects a rating for an order (three star scores, comment text and pictures) and posts it to an
 * endpoint chosen from the order type. Pictures come from the camera or a picker through a bottom
 * dialog built by creatDialog, and each one is added to the GridPicAdapter. On submit, saveDate
 * compresses local pictures on a background thread. uploadFile then sends them one at a time, and
 * each step appends the stored key to loadPic. When loadPic is as long as smart1Pic, finishRate
 * joins the keys and posts the form, and Success removes the activity once the reply arrives.
 */
package com.quaranex.www.tianxingjian.main.order.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.android.base.lhr.base.utils.Util;
import com.android.base.lhr.base.widget.lview.LToolBar;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.base.MyApplication;
import com.quaranex.www.tianxingjian.base.activity.NetWorkBaseAct;
import com.quaranex.www.tianxingjian.base.utils.LUtil;
import com.quaranex.www.tianxingjian.main.home.MainHttpHelper;
import com.quaranex.www.tianxingjian.main.match.adapter.GridPicAdapter;
import com.quaranex.www.tianxingjian.main.match.iinterface.GridPicInterface;
import com.quaranex.www.tianxingjian.main.match.info.ImageUri;
import com.quaranex.www.tianxingjian.main.match.utils.ImgUtil;
import com.quaranex.www.tianxingjian.main.order.view.SpreadListView;
import com.quaranex.www.tianxingjian.main.utils.StrUtil;
import com.quaranex.www.tianxingjian.main.utils.helper.PicUploadUtils;
import com.quaranex.www.tianxingjian.main.venue.activity.SelectPictureActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class RateSiteAct extends NetWorkBaseAct implements GridPicInterface {
    @BindView(R.id.pinglunGridView)
    SpreadListView pinglunGridView;//图片选择
    @BindView(R.id.rate_rb_star_1)
    RatingBar rateRbStar1;//真实度评分
    @BindView(R.id.rate_rb_star_2)
    RatingBar rateRbStar2;//服务评分
    @BindView(R.id.rate_rb_star_3)
    RatingBar rateRbStar3;//设施评分
    @BindView(R.id.rate_et_message)
    EditText rateEtMessage;//文字信息
    @BindView(R.id.rate_tv_star_1)
    TextView rateTvStar1;
    @BindView(R.id.rate_tv_star_2)
    TextView rateTvStar2;
    @BindView(R.id.rate_tv_star_3)
    TextView rateTvStar3;

    /**
     * Order number from the intent, sent as orderNo in the posted form.
     */
    String orderNo;//订单号
    Integer orderType;//订单类型：10场地，11门票，12课程
    /**
     * Comment endpoint. The default is the site endpoint, and getView replaces it from orderType
     * before any submit can happen.
     */
    String servelt = "order/venue/site/comment";//场地
    GridPicAdapter gridAdapter;//选择图片
    /**
     * Kept so that each dialog option's listener can dismiss the dialog that showed it.
     */
    private AlertDialog listDialog;
    /**
     * Absolute path of the file the camera was told to write. It is set by getOutputMediaFileUri
     * and read back in onActivityResult.
     */
    private String cameraPath;
    /**
     * Request codes that onActivityResult matches to tell camera results (10) from picker results
     * (20).
     */
    private int TAKE_PHOTO_WITH_DATA = 10;//拍照
    private int SELECT_TAG = 20;//选择图片
    /**
     * Stored keys or remote addresses of the pictures already handled in the current submit, in
     * grid order. Its size doubles as the index of the next smart1Pic entry to upload, and
     * finishRate joins it into the pictures parameter.
     */
    private ArrayList<String> loadPic = new ArrayList<>();//评论图片
    /**
     * Snapshot of the adapter's pictures, taken when a submit starts. The upload chain ends when
     * loadPic reaches this size.
     */
    private ArrayList<ImageUri> smart1Pic = new ArrayList<>();//评论图片

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bound fields are used by initView below, so binding has to come before it.
        ButterKnife.bind(this);
        Intent i = getIntent();
        orderNo = i.getStringExtra("orderNo");
        // A missing extra yields -1, which getView treats as an order that cannot be rated.
        orderType = i.getIntExtra("orderType", -1);//订单类型：10场地，11门票，12课程
        okHttpActionHelper = MainHttpHelper.getInstance();//网络请求
        initView();
    }


    /**
     * 提交图片
     */
    private void saveDate() {
        // Checks run in this order: network first, then text or at least one picture, then text is
        // required whenever there are pictures. With text only, finishRate posts without any
        // upload.
        if (!LUtil.isNetworkConnected(this)) {
            Util.ToastUtils.netErrToast(this);
        } else {
            if ((gridAdapter.getDa() != null && gridAdapter.getDa().size() > 0) || !rateEtMessage.getText().toString().trim().isEmpty()) {
                if (gridAdapter.getDa() != null && gridAdapter.getDa().size() > 0) {
                    if (!rateEtMessage.getText().toString().trim().equals("")) {
                        // Every picture already has a key from a finished chain, so uploading is
                        // skipped. For example, with 3 keys in loadPic and 3 pictures in the grid,
                        // 3 >= 3 posts directly.
                        if (loadPic.size() >= gridAdapter.getDa().size()) {
                            showProgress();
                            //有图片请求过网络。
                            finishRate();
                        } else {
                            /**
                             *   执行异步任务
                             *   第一个ArrayList<ImageUri>参数：给异步类传递的参数
                             *   第二个泛型：更新完成进度，即更新进度条用
                             *   第三个泛型：后台执行、后台任务处理完毕返回给onPostExecute()方法的值，传递的参数
                             */
                            showProgress();
                            // Restarts the chain from the first picture. Entries whose uriAfter
                            // was set by an earlier run still skip the upload in uploadFile, so
                            // only the remaining pictures are sent.
                            smart1Pic.clear();
                            loadPic.clear();
                            smart1Pic.addAll(gridAdapter.getDa());
                            new AsyncTask<ArrayList<ImageUri>, Integer, ArrayList<ImageUri>>() {
                                @Override
                                protected ArrayList<ImageUri> doInBackground(ArrayList<ImageUri>... params) {
                                    ArrayList<ImageUri> list1 = params[0];
                                    for (int i = 0; i < list1.size(); i++) {
                                        // Only local pictures without an uploaded key are
                                        // compressed. Each is decoded sampled to 360x640 and saved
                                        // at quality 100, and the entry's uri is repointed to the
                                        // path saveImg returns.
                                        if (!list1.get(i).isFromNet() && (list1.get(i).getUriAfter() == null || list1.get(i).getUriAfter().equals(""))) {
                                            String s = ImgUtil.saveImg(Util.ImageZip.decodeSampledBitmapFromPath(list1.get(i).getUri(), 360, 640), 100);
                                            smart1Pic.get(i).setUri(s);
                                        }
                                    }
                                    return smart1Pic;
                                }

                                @Override
                                protected void onPostExecute(ArrayList<ImageUri> strings) {
                                    if (strings != null && strings.size() > 0) {
                                        // Starts the sequential upload with the first entry, and
                                        // uploadFile advances itself from there.
                                        uploadFile(strings.get(0));
                                    }
                                }
                            }.execute(smart1Pic);
                        }
                    } else {
                        Util.ToastUtils.showToast(getBaseContext(), "请输入评论~~");
                    }
                } else {
                    // There are no pictures, so the earlier check guarantees that text exists.
                    finishRate();
                }
            } else {
                Util.ToastUtils.showToast(this, "请填写评价文字或选择图片");
            }
        }

    }

    @Override
    public void reloadData() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Integer setCustomerViewId() {
        return R.layout.activity_rate;
    }

    @Override
    public LToolBar setToolBar() {
        // The right toolbar action is the submit button.
        LToolBar toolBar = new LToolBar(this, R.mipmap.arrow_back, "评价", "提交");
        toolBar.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveDate();
            }
        });
        return toolBar;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled camera or picker results add nothing.
        if (resultCode == RESULT_OK) {
            //点击拍照按钮后的回调
            if (requestCode == TAKE_PHOTO_WITH_DATA && cameraPath != null && !cameraPath.equals("")) {
                ArrayList<ImageUri> d = new ArrayList<>();
                d.add(new ImageUri(cameraPath, null));
                gridAdapter.addDa(d);
            }
            //点击相册选择后的回调，先判断请求码和结果码,成功接收照片信息
            if (requestCode == SELECT_TAG && data != null) {
                // The picker returns its selected paths under this key. Each path becomes an entry
                // without a key.
                ArrayList<String> da = data.getStringArrayListExtra("intent_selected_picture");
                ArrayList<ImageUri> d = new ArrayList<>();
                for (int i = 0; i < da.size(); i++) {
                    d.add(new ImageUri(da.get(i), null));
                }
                gridAdapter.addDa(d);
            }
        }
    }

    /**
     * 下一步：请求网络
     */
    private void finishRate() {
        // Starts from LUtil's login request map and adds the order number. The comment fields are
        // added only when there is text.
        HashMap<String, String> pa = LUtil.getLoginRequestMap(true);//请求参数封装
        pa.put("orderNo", orderNo + "");
        if (!rateEtMessage.getText().toString().trim().equals("")) {
            pa.put("commentContent", rateEtMessage.getText().toString().trim());
            if (loadPic != null) {
                // For keys a.jpg and b.jpg, toString gives [a.jpg, b.jpg] and JSON quoting wraps
                // that in double quotes. The two replaces strip the quoted brackets, and removing
                // spaces leaves a.jpg,b.jpg. An empty list ends up as an empty string.
                pa.put("pictures", JSON.toJSONString(loadPic.toString()).toString().replace("\"[", "").replace("]\"", "").replaceAll(" ", ""));
            }
            // Ratings are sent as float text, so 4 stars becomes 4.0.
            pa.put("authenticity", rateRbStar1.getRating() + "");
            pa.put("serviceQuality", rateRbStar2.getRating() + "");
            pa.put("facilityQuality", rateRbStar3.getRating() + "");
            // Action id 1 is the id Success checks for when handling the reply.
            okHttpActionHelper.post(1, servelt, pa, RateSiteAct.this);//网络请求
        } else {
            showProgress();
            Util.ToastUtils.showToast(getBaseContext(), "请输入评论~~");
        }
    }

    /**
     * 初始化，设置默认数据
     */
    protected void initView() {
        // Fresh list for this screen. The adapter starts with no data and registers this activity
        // as its GridPicInterface, which is implemented by showListDialog.
        loadPic = new ArrayList<>();
        gridAdapter = new GridPicAdapter(RateSiteAct.this, null);
        gridAdapter.setPicInterface(this);
        pinglunGridView.setAdapter(gridAdapter);
        // A transparent selector hides the default pressed highlight on grid items.
        pinglunGridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        getView(orderType);
    }

    private void getView(Integer orderType) {
        // Maps order types 10, 11 and 12 to the site, ticket and course comment endpoints. Any
        // other value, including the -1 default, shows a toast and passes the activity to
        // removeAct.
        switch (orderType) {
            case 10:
                servelt = "order/venue/site/comment";
                break;
            case 11:
                servelt = "order/venue/ticket/comment";
                break;
            case 12:
                servelt = "order/venue/course/comment";
                break;
            default:
                Util.ToastUtils.showToast(getBaseContext(), "该场地不能评价");
                MyApplication.getInstance().removeAct(RateSiteAct.this);
                break;
        }
    }

    /**
     * 请求网络的方法：判断返回的是哪个请求，做相应的业务处理
     */
    @Override
    protected void Success(int actionId, JSONObject object) {
        // Only the comment post uses action 1. The server's message is shown before the activity
        // is removed.
        if (actionId == 1) {
            String msg = object.getString("message");
            Util.ToastUtils.showToast(RateSiteAct.this, msg);
            MyApplication.getInstance().removeAct(RateSiteAct.this);
        }
    }

    @Override
    protected void Exception(int actionId, String exception) {

    }

    @Override
    protected void Failed(int actionId, int exception) {

    }

    /**
     * 上传图片
     *
     * @param filePath 图片地址
     */
    void uploadFile(ImageUri filePath) {
        // An entry with an empty uri appends nothing and starts no next step, so the chain stops
        // there.
        if (!StrUtil.isEmpty(filePath.getUri())) {
            // A remote picture already has an address, which is reused as it is.
            if (filePath.isFromNet()) {
                Log.e("TAG", "远程图片：" + filePath.getUri());
                loadPic.add(filePath.getUri());
                if (loadPic.size() >= smart1Pic.size()) {
                    finishRate();
                } else {
                    // loadPic's size is the index of the next entry: after entry 0 it is 1, so
                    // entry 1 follows.
                    uploadFile(smart1Pic.get(loadPic.size()));
                }
            } else {
                if (filePath.getUriAfter() == null || TextUtils.isEmpty(filePath.getUriAfter())) {
                    // Uploads a local picture that has no key yet. The success handler moves to
                    // the UI thread before it touches loadPic or the adapter.
                    PicUploadUtils.uploadSinglePic("", filePath.getUri(), new PicUploadUtils.UpLoadListener() {
                        @Override
                        public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    //上传成功
                                    String img = request.getObjectKey().replace("app/", "");
                                    // The object key minus its app/ prefix is the value sent to
                                    // the server.
                                    Log.e("TAG", "上传成功：" + img);
                                    // This is the same index as in smart1Pic. Saving the key on
                                    // the adapter entry lets a later submit skip this upload.
                                    ImageUri imageUri = (ImageUri) gridAdapter.getItem(loadPic.size());
                                    imageUri.setUriAfter(img);
                                    loadPic.add(img);
                                    if (loadPic.size() >= smart1Pic.size()) {
                                        finishRate();
                                    } else {
                                        uploadFile(smart1Pic.get(loadPic.size()));
                                    }
                                }
                            });
                        }

                        @Override
                        public void onUploadProgress(long currentSize, long totalSize) {

                        }

                        @Override
                        public void onFailed() {
                            // Failure is reported through pictureUploadFailed, and loadPic keeps
                            // the keys gathered so far.
                            pictureUploadFailed("图片上传失败，请重试");
                        }
                    });
                } else {
                    // A key from an earlier run is reused without another upload.
                    Log.e("TAG", "本地已压缩图片：" + filePath.getUriAfter());
                    loadPic.add(filePath.getUriAfter());
                    if (loadPic.size() >= smart1Pic.size()) {
                        finishRate();
                    } else {
                        uploadFile(smart1Pic.get(loadPic.size()));
                    }
                }
            }
        }
    }

    /**
     * 隐藏软键盘
     *
     * @param v
     */
    public void keybord(View v) {
        // Showing and then hiding input for the view's window, and clearing the comment field's
        // focus, closes the keyboard.
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        //接受软键盘输入的编辑文本或其它视图
        imm.showSoftInput(v, InputMethodManager.SHOW_FORCED);
        //隐藏软键盘
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        rateEtMessage.clearFocus();
    }

    //获取照片路径的uri
    protected Uri getOutputMediaFileUri() {
        // Photos go into a Night folder under the public Pictures directory.
        File mediaStorageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Night");
        Uri uri = null;
        // If the folder is missing and cannot be created, null is returned and cameraPath keeps
        // its previous value.
        if (!mediaStorageDir.exists() && !mediaStorageDir.mkdirs()) {
            Log.d("MyCameraApp", "failed to create directory");
        } else {
            // Create a media file name
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
            // File names follow the pattern IMG_yyyyMMdd_HHmmss.jpg.
            File mediaFile = new File(mediaStorageDir.getPath() + File.separator + "IMG_" + timeStamp + ".jpg");
            //记录拍照路径
            cameraPath = mediaFile.getAbsolutePath();
            uri = Uri.fromFile(mediaFile);
        }
        return uri;
    }

    //    点击图片后显示的图片选择框
    @Override
    public void showListDialog(View view) {
        // The keyboard is closed before the dialog opens.
        keybord(view);
        List<String> items = new ArrayList<>();
        // The item and listener lists pair by index, and creatDialog styles the last pair as the
        // separate cancel row.
        items.add("拍照");
        items.add("相册选择");
        items.add("取消");
        ArrayList<View.OnClickListener> listeners = new ArrayList<>();
        //实现点击拍照按钮的功能
        listeners.add(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                Uri imageUri = getOutputMediaFileUri();
                openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                startActivityForResult(openCameraIntent, TAKE_PHOTO_WITH_DATA);
                if (listDialog != null) listDialog.dismiss();
            }
        });
        //实现图片选择器的界面跳转（这里跳的是自定义的相册界面）,传入还可选择的图片数量
        listeners.add(new View.OnClickListener() {
            public void onClick(View view) {
                // The picker is told how many more pictures it may add: 10 minus those already in
                // the grid. For example, 3 pictures shown gives 7.
                startActivityForResult(new Intent(RateSiteAct.this, SelectPictureActivity.class).putExtra("intent_max_num", 10 - gridAdapter.getCount()), SELECT_TAG);
                if (listDialog != null) listDialog.dismiss();
            }
        });
        //实现点击取消按钮后的功能

        listeners.add(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listDialog != null) listDialog.dismiss();
            }
        });
        // The returned dialog is stored so that the listeners above can dismiss it.
        listDialog = RateSiteAct.this.creatDialog(view, RateSiteAct.this, items, listeners, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    /**
     * 　动态创建弹出对话框
     *
     * @param view      视图
     * @param context   上下文
     * @param items     条目文字
     * @param listeners 监听器
     * @return 弹出对话框
     */
    public static AlertDialog creatDialog(final View view, Context context, List<String> items, ArrayList<View.OnClickListener> listeners, int width, int height) {
        // The triggering view is disabled for one second, so repeated taps cannot open stacked
        // dialogs.
        view.setEnabled(false);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                view.setEnabled(true);
            }
        }, 1000);
        View v = LayoutInflater.from(context).inflate(R.layout.liu_listdialog_ui, null);
        LinearLayout parentLayout = (LinearLayout) v.findViewById(R.id.liuListDialogLayout);
        // Every item except the last becomes a 44dp clickable row with its listener, and each row
        // is followed by a 1dp divider.
        for (int i = 0; i < items.size() - 1; i++) {
            TextView textView = new TextView(context);
            textView.setClickable(true);
            textView.setBackgroundResource(R.drawable.btn_click2);
            textView.setTextColor(context.getResources().getColorStateList(R.color.btn_click_text));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Util.DimenTrans.dip2px(context, 44));
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            textView.setText(items.get(i));
            textView.setLayoutParams(params);
            textView.setOnClickListener(listeners.get(i));
            parentLayout.addView(textView);
            TextView textView1 = new TextView(context);
            textView1.setBackgroundColor(Color.parseColor("#e6e6e6"));
            LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Util.DimenTrans.dip2px(context, 1));
            textView1.setLayoutParams(params1);
            parentLayout.addView(textView1);
        }
        // With at least two items, this drops the divider after the last row, so no line sits
        // above the gap.
        parentLayout.removeViewAt(parentLayout.getChildCount() - 1);
        // A 5dp gray gap is added, followed by the last item as a 50dp white row using the last
        // listener, set apart as the cancel choice.
        TextView textView1 = new TextView(context);
        textView1.setBackgroundColor(Color.parseColor("#e6e6e6"));
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Util.DimenTrans.dip2px(context, 5));
        textView1.setLayoutParams(params1);
        parentLayout.addView(textView1);
        TextView textView = new TextView(context);
        textView.setBackgroundColor(Color.parseColor("#ffffff"));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Util.DimenTrans.dip2px(context, 50));
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        textView.setTextColor(Color.parseColor("#333333"));
        textView.setText(items.get(items.size() - 1));
        textView.setLayoutParams(params);
        textView.setOnClickListener(listeners.get(listeners.size() - 1));
        parentLayout.addView(textView);
        AlertDialog listAlertDialog = new AlertDialog.Builder(context).create();
        // Content, background and size are set on the window after show(). An AlertDialog installs
        // its own content when it is first shown, and that would replace them.
        listAlertDialog.show();
        listAlertDialog.getWindow().setContentView(v);
        listAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        listAlertDialog.getWindow().setLayout(width, height);
        listAlertDialog.getWindow().setWindowAnimations(R.style.listdialoganimation);
        // The dialog is anchored at the bottom, with the width and height passed in by the caller.
        listAlertDialog.getWindow().setGravity(Gravity.BOTTOM);
        return listAlertDialog;
    }
}
