/*
 * Portrait screen that reads a QR code and hands its text back to the caller as "StringResult"
 * with result code 110. A camera scan by NBZxingView reaches resultBack through the view's
 * interface. The gallery path picks an image, shrinks it and decodes it with ML Kit, and a success
 * there goes through the same resultBack. The manual-entry button returns an empty string instead.
 * onCreate must run initView before initColor and initListener; any exception in them finishes the
 * screen with the same empty 110 result.
 */
package com.torvedor.urview.NBZxing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ailiwean.core.ScanResult;
import com.ailiwean.core.view.style1.MaskView;
import com.ailiwean.core.view.style1.NBZxingView;
import com.ailiwean.core.view.style1.ScanBarView;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.barcode.Barcode;
import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.BarcodeScannerOptions;
import com.google.mlkit.vision.barcode.BarcodeScanning;
import com.google.mlkit.vision.common.InputImage;
import com.gyf.immersionbar.ImmersionBar;
import com.torvedor.urview.R;
import com.torvedor.urview.activity.BaseActivity;
import com.torvedor.urview.bean.custom.QrCode;
import com.torvedor.urview.manager.ColorManager;
import com.torvedor.urview.manager.CustomConfigureManager;
import com.torvedor.urview.utils.UIUtils;
import com.torvedor.urview.view.CustomTypefaceTextView;

import java.io.IOException;
import java.util.List;

public final class CaptureScanActivity extends BaseActivity implements NBZxingView.NBZxingViewInterface {

    private final String TAG = CaptureScanActivity.class.getSimpleName();
    /**
     * Request code for the gallery pick; it is separate from the request code the caller used to
     * open this screen.
     */
    private static final int REQUEST_IMAGE_PICK = 10087;
    private NBZxingView activity_capture_scan_sf;
    private RelativeLayout scanTitleBar;
    private ImageView scan_flash, scanExampleIv;
    private TextView scan_notice, scan_jump, select_image;
    private TextView scan_title;
    private CustomTypefaceTextView scan_back;
    private LinearLayout scan_info_layout;
    /**
     * Torch state. It starts off and is flipped after each tap on the flash icon.
     */
    private boolean isOpenLight = false;
    /**
     * Set in initTitleBarTopMargin and read later by the layout callback to offset the scan frame.
     */
    private int statusBarHeight = 0;
    private Context mContext;

    /**
     * The caller gets the result under its own requestCode. The scan, manual-entry and
     * init-failure paths set code 110, while the back button finishes without setting a result, so
     * the caller sees RESULT_CANCELED.
     */
    public static void launchCaptureScanActivity(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, CaptureScanActivity.class), requestCode);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        //限制屏幕旋转
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Portrait is requested before super.onCreate, so the window is set up for portrait from
        // the start.
        super.onCreate(savedInstanceState);
        // mContext is used by initView's background drawable and by the layout callback's dp
        // conversion.
        mContext = this;
        // 添加一个标志位 防止进入该Activity自动锁屏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_capture_scan);
        // initView assigns the fields that initColor and initListener dereference. A
        // NullPointerException from a wrong order, or from a missing QrCode config in initConfig,
        // ends up in the catch below.
        try {
            initView();
            initColor();
            initListener();
        } catch (Exception e) {
            // Same empty result as manual entry but without the uiType extra, so the caller cannot
            // tell this failure from a manual-entry tap unless uiType was set.
            Intent data = new Intent();
            Bundle bundle = new Bundle();
            bundle.putString("StringResult", "");
            data.putExtras(bundle);
            setResult(110, data);
            finish();
        }
    }

    /**
     * 标题栏下移状态栏高度，扫描框与提示布局在布局完成后重新定位
     */
    private void initTitleBarTopMargin(){
        scanTitleBar = findViewById(R.id.scan_title_layout);
        statusBarHeight = ImmersionBar.getStatusBarHeight(this);
        // New parameters replace the title bar's XML ones entirely: full width, wrap height and a
        // top margin of the status bar height. Any RelativeLayout rules from the XML are dropped.
        RelativeLayout.LayoutParams titleLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleLayoutParams.topMargin = statusBarHeight;

        scanTitleBar.setLayoutParams(titleLayoutParams);

        // The callback runs on every layout pass until the scan bar and scan rect views exist. It
        // removes itself only after it has positioned them, so it keeps trying while the child
        // views are missing.
        activity_capture_scan_sf.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // 获取子视图和目标控件的引用
                ScanBarView scanBarView = activity_capture_scan_sf.findViewById(com.ailiwean.core.R.id.scanBarView);
                View scanRectView = activity_capture_scan_sf.findViewById(com.ailiwean.core.R.id.scanRectView);
                // 确保子视图不为空
                if (activity_capture_scan_sf.getChildCount() > 0 && scanBarView != null && scanRectView != null) {
                    // 根据需要设置控件的topMargin
                    int   scanTopMargin = (int) (statusBarHeight + getResources().getDimension(R.dimen.dp_80));
                    // Copying from ViewGroup.LayoutParams keeps only width and height, so the
                    // margin and horizontal centring must be set again here.
                    RelativeLayout.LayoutParams scanBarParam = new RelativeLayout.LayoutParams(scanBarView.getLayoutParams());
                    scanBarParam.topMargin = scanTopMargin;
                    scanBarParam.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    scanBarView.setLayoutParams(scanBarParam);


                    RelativeLayout.LayoutParams scanRectViewParam = new RelativeLayout.LayoutParams(scanRectView.getLayoutParams());
                    scanRectViewParam.topMargin = scanTopMargin;
                    scanRectViewParam.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    scanRectView.setLayoutParams(scanRectViewParam);

                    //重置下布局位置
                    RelativeLayout.LayoutParams scan_info_layout_params = new RelativeLayout.LayoutParams(scan_info_layout.getLayoutParams());
                    // The info block goes under the scan bar, using the bar's declared layout
                    // height. For example, 312 + 600 + 10 dp (30 px at 3x) gives 942 px.
                    scan_info_layout_params.topMargin = scanTopMargin + scanBarView.getLayoutParams().height + UIUtils.dp2px(mContext, 10);
                    scan_info_layout_params.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    scan_info_layout.setLayoutParams(scan_info_layout_params);

                    MaskView maskView = activity_capture_scan_sf.findViewById(com.ailiwean.core.R.id.maskView);
                    if(maskView != null){//刷新一下内部布局
                        // The mask is laid out again so that it follows the scan rect's new
                        // position.
                        maskView.requestLayout();
                    }

                    activity_capture_scan_sf.getViewTreeObserver().removeOnGlobalLayoutListener(this); // 移除监听器以避免多次调用
                }
            }
        });

    }

    @Override
    public void initImmersionBar() {
        // The navigation bar takes the theme's content1 colour; Color.parseColor throws if that
        // string is malformed.
        ImmersionBar.with(this).navigationBarColorInt(Color.parseColor(ColorManager.getInstant().getColorInfo().getContent1())).init();
    }

    private void initListener() {
        scan_flash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The branch tests the state before it is flipped, so the icon set here shows the
                // new torch state.
                if (isOpenLight) {
                    // 关闭闪光灯
                    activity_capture_scan_sf.setLightOperator(false);
                    scan_flash.setImageResource(R.mipmap.flash);
                } else {
                    // 打开闪光灯
                    activity_capture_scan_sf.setLightOperator(true);
                    scan_flash.setImageResource(R.mipmap.flash_on);
                }
                isOpenLight = !isOpenLight;
            }
        });
        scan_jump.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty StringResult tells the caller that nothing was scanned. The uiType
                // extra of 1 is added only when the QrCode config exists and its ui_type is 1.
                Intent data = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("StringResult", "");
                QrCode qrCode = CustomConfigureManager.getInstant().getQrCode();
                if (qrCode != null && qrCode.getUi_type() == 1){
                    //强制设置返回。。
                    data.putExtra("uiType",1);
                }
                data.putExtras(bundle);
                setResult(110, data);
                finish();
            }
        });
        scan_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishes without setResult, so the caller receives RESULT_CANCELED with null
                // data.
                finish();
            }
        });
        //相册识别事件
        select_image.setOnClickListener(v -> {
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            startActivityForResult(intent, REQUEST_IMAGE_PICK);
        });
    }

    private void initView() {
        scan_back = findViewById(R.id.scan_back);
        activity_capture_scan_sf = findViewById(R.id.activity_capture_scan_sf);
        scan_flash = findViewById(R.id.scan_flash);
        scan_title = findViewById(R.id.textView);
        scan_notice = findViewById(R.id.scanQRCodeNotice);
        scan_jump = findViewById(R.id.scan_jump);
        scan_info_layout = findViewById(R.id.scan_info_layout);
        select_image = findViewById(R.id.select_image);

        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(mContext.getResources().getColor(R.color.Brand1));
        gradientDrawable.setCornerRadii(new float[]{20, 20, 20, 20, 20, 20, 20, 20});
        scan_jump.setBackground(gradientDrawable);

        activity_capture_scan_sf.synchLifeStart(this);
        // Registers this activity as the callback, so camera results arrive in resultBack.
        activity_capture_scan_sf.setNBZxingViewInterface(this);
        // Made visible in code whatever visibility the layout file gives it.
        select_image.setVisibility(View.VISIBLE);

        // Needs activity_capture_scan_sf and scan_info_layout, so it must run after they are found
        // above.
        initTitleBarTopMargin();

        scanExampleIv = findViewById(R.id.scan_example);
        // Needs scanExampleIv, so it must follow the lookup just above.
        initConfig();
        updateLanguage();
    }

    private void initConfig(){
        QrCode qrCode = CustomConfigureManager.getInstant().getQrCode();
        // Unlike the manual-entry handler, there is no null check here. A ui_type of 0 hides the
        // example image, and any other value shows it.
        if(qrCode.getUi_type() == 0){
            scanExampleIv.setVisibility(View.GONE);
        }else{
            scanExampleIv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, a cancelled pick or a null Intent goes to showNoQrCodeScanToast,
        // which is empty, so nothing happens and the screen stays open.
        if (requestCode == REQUEST_IMAGE_PICK && resultCode == RESULT_OK&&data != null) {
            scanQrCodeFromImage(data.getData());
        } else {
            showNoQrCodeScanToast();
        }
    }

    private void scanQrCodeFromImage(Uri imageUri) {
        Bitmap bitmap = null;
        try {
            // Decodes the image at full size. An IOException leaves bitmap null, and the method
            // then returns without any result.
            bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), imageUri);
        } catch (IOException ignored) {
        }

        if (bitmap == null) {
            return;
        }

        //直接转化为InputImage会导致内存溢出  所以需要要根据图片大小来适当的转化
        int originalWidth = bitmap.getWidth();
        int originalHeight = bitmap.getHeight();
        int maxSize = 500;
        // Both sides are forced to 500, so the aspect ratio is not kept. For example, 4000x3000
        // becomes 500x500, and 400x600 also becomes 500x500, which stretches the width. An image
        // no larger than 500 on either side is left as it is.
        if (originalWidth > maxSize || originalHeight > maxSize) {
            bitmap = Bitmap.createScaledBitmap(bitmap, maxSize, maxSize, true);
        }

        // Rotation 0 means the bitmap is decoded as it is stored, with no orientation correction.
        InputImage inputImage = InputImage.fromBitmap(bitmap, 0);

        // Detection is limited to QR codes, so other barcode formats in the image are ignored.
        BarcodeScannerOptions options = new BarcodeScannerOptions.Builder().setBarcodeFormats(Barcode.FORMAT_QR_CODE).build();
        BarcodeScanner scanner = BarcodeScanning.getClient(options);

        // The work is asynchronous. The Task listeners run later on the main thread, after this
        // method has returned.
        scanner.process(inputImage)
                .addOnSuccessListener(new OnSuccessListener<List<Barcode>>() {
                    @Override
                    public void onSuccess(List<Barcode> barcodes) {
                        // Only the first code is used. No code, a code with no text value, or a
                        // failed scan, leaves the screen open with no result.
                        if (!barcodes.isEmpty() && barcodes.get(0).getRawValue() != null) {
                            resultBack(new ScanResult().setText(barcodes.get(0).getRawValue()));
                        }
                    }
                })
                .addOnCompleteListener(new OnCompleteListener<List<Barcode>>() {
                    @Override
                    public void onComplete(Task<List<Barcode>> task) {
                        // Closing in the complete listener releases the scanner on both success
                        // and failure.
                        scanner.close();
                    }
                });
    }

    /**
     * All three texts use the theme's gray2 colour, and initView must already have assigned these
     * views.
     */
    public void initColor() {
        scan_title.setTextColor(Color.parseColor(ColorManager.getInstant().getColorInfo().getGray2()));
        scan_back.setTextColor(Color.parseColor(ColorManager.getInstant().getColorInfo().getGray2()));
        select_image.setTextColor(Color.parseColor(ColorManager.getInstant().getColorInfo().getGray2()));
    }

    @Override
    public void resultBack(ScanResult result) {
        Intent data = new Intent();
        Bundle bundle = new Bundle();
        // Line breaks are removed from the scanned text, so "AB\nCD" becomes "ABCD".
        bundle.putString("StringResult", result.getText().replace("\n",""));
        data.putExtras(bundle);
        // Code 110 is shared with the manual-entry and failure paths; only the contents of
        // StringResult tell them apart.
        setResult(110, data);
        finish();
    }

    /**
     * Empty, so the paths that call it give no feedback.
     */
    private void showNoQrCodeScanToast(){
    }

    private void updateLanguage() {
        // The texts are set from string resources at runtime, which replaces any text set in the
        // layout.
        scan_title.setText(UIUtils.getString(R.string.TK_AddDevice));
        scan_notice.setText(UIUtils.getString(R.string.TK_QRPlayceHold));
        scan_jump.setText(UIUtils.getString(R.string.TK_Manually_SN));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
