/*
 * Runs the scan screen under Robolectric and checks what it shows and hands back. Each test starts
 * it from the manifest's launcher intent, idles the main looper, acts by clicks or direct calls,
 * then reads the finished result from the activity's shadow. A returned text is expected with
 * result code 110 in the "StringResult" extra, while back returns nothing. ui_type in the shared
 * configuration is changed by reflection and restored after every test.
 */
package com.torvedor.urview.NBZxing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ailiwean.core.ScanResult;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.gyf.immersionbar.ImmersionBar;
import com.torvedor.urview.R;
import com.torvedor.urview.base.MyApplication;
import com.torvedor.urview.bean.custom.QrCode;
import com.torvedor.urview.manager.CustomConfigureManager;
import com.torvedor.urview.utils.UIUtils;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class CaptureScanActivityTest {

    @Rule
    public final TemporaryFolder folder = new TemporaryFolder();

    /**
     * The configuration instance outlives a test, so a 0 set by one would leak into the next in
     * whatever order JUnit runs them; the skip test expects 1 without setting it.
     */
    @After
    public void restoreConfiguredUiType() throws Exception {
        setUiType(1);
    }

    private static void setUiType(int uiType) throws Exception {
        // Writes the private field of the one QrCode every getInstant caller sees; the asset must
        // hold a qrCode object, or setInt gets null and throws.
        QrCode qrCode = CustomConfigureManager.getInstant().getQrCode();
        Field field = QrCode.class.getDeclaredField("ui_type");
        field.setAccessible(true);
        field.setInt(qrCode, uiType);
    }

    /** Starts the screen as the launcher does, from the manifest. */
    private static CaptureScanActivity start() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.torvedor.urview");
        // Fails early if the manifest's launcher is not the scan screen, since every test starts
        // it the way the launcher would.
        assertEquals(CaptureScanActivity.class.getName(), launch.getComponent().getClassName());
        // setup() runs create, start, post-create, resume and visible, and idling then runs what
        // start-up posted to the main looper.
        CaptureScanActivity activity = Robolectric.buildActivity(CaptureScanActivity.class, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Expects the screen to have finished itself with code 110; getStringExtra gives null for a
     * missing extra, so comparing with "" tells an empty text from none.
     */
    private static String returnedText(Activity activity) {
        ShadowActivity shadow = shadowOf(activity);
        assertTrue(activity.isFinishing());
        assertEquals(110, shadow.getResultCode());
        return shadow.getResultIntent().getStringExtra("StringResult");
    }

    private static int topMargin(View view) {
        return ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).topMargin;
    }

    @Test
    public void launchStartsScreenForResult() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        CaptureScanActivity.launchCaptureScanActivity(caller, 7);
        ShadowActivity.IntentForResult started = shadowOf(caller).getNextStartedActivityForResult();
        assertEquals(7, started.requestCode);
        assertEquals(CaptureScanActivity.class.getName(), started.intent.getComponent().getClassName());
    }

    @Test
    public void opensWithTextsColoursAndPositions() {
        CaptureScanActivity activity = start();
        assertTrue(activity.getApplication() instanceof MyApplication);
        assertEquals(Color.parseColor("#FFFFFF"), activity.getWindow().getNavigationBarColor());
        TextView title = activity.findViewById(R.id.textView);
        assertEquals("Add device", title.getText().toString());
        assertEquals(Color.parseColor("#333333"), title.getCurrentTextColor());
        assertEquals(activity.getString(R.string.TK_QRPlayceHold), ((TextView) activity.findViewById(R.id.scanQRCodeNotice)).getText().toString());
        assertEquals(activity.getString(R.string.TK_Manually_SN), ((TextView) activity.findViewById(R.id.scan_jump)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.scan_example).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.select_image).getVisibility());

        int statusBarHeight = ImmersionBar.getStatusBarHeight(activity);
        assertEquals(statusBarHeight, topMargin(activity.findViewById(R.id.scan_title_layout)));
        View scanBar = activity.findViewById(com.ailiwean.core.R.id.scanBarView);
        // Frame top is status bar plus dp_80: with a 25 px bar and dp_80 at 80 px it is 105,
        // shared by scan bar and scan frame.
        int frameTop = statusBarHeight + (int) activity.getResources().getDimension(R.dimen.dp_80);
        assertEquals(frameTop, topMargin(scanBar));
        assertEquals(frameTop, topMargin(activity.findViewById(com.ailiwean.core.R.id.scanRectView)));
        // The info block starts 10 dp under the bar's bottom: at density 1, with the 240 px bar,
        // 105 + 240 + 10 = 355.
        assertEquals(frameTop + scanBar.getLayoutParams().height + UIUtils.dp2px(activity, 10),
                topMargin(activity.findViewById(R.id.scan_info_layout)));
    }

    @Test
    public void scanResultReturnsTextWithoutLineBreaks() {
        CaptureScanActivity activity = start();
        // Feeds a result as the scanner callback would; line breaks are expected stripped wherever
        // they are, so "SN-12\n34\n" returns "SN-1234".
        activity.resultBack(new ScanResult().setText("SN-12\n34\n"));
        assertEquals("SN-1234", returnedText(activity));
    }

    @Test
    public void skipReturnsEmptyTextWithUiType1() {
        CaptureScanActivity activity = start();
        // Skip returns an empty text, not null, plus an int extra uiType of 1; getIntExtra's
        // default 0 makes a missing extra fail.
        activity.findViewById(R.id.scan_jump).performClick();
        assertEquals("", returnedText(activity));
        assertEquals(1, shadowOf(activity).getResultIntent().getIntExtra("uiType", 0));
    }

    @Test
    public void uiType0HidesExampleAndSkipsWithoutUiType() throws Exception {
        // Set before start, as the screen is expected to read ui_type while it is created.
        setUiType(0);
        CaptureScanActivity activity = start();
        assertEquals(View.GONE, activity.findViewById(R.id.scan_example).getVisibility());
        activity.findViewById(R.id.scan_jump).performClick();
        assertEquals("", returnedText(activity));
        // With ui_type 0 the extra must be absent, not 0, so presence is checked rather than
        // value.
        assertFalse(shadowOf(activity).getResultIntent().hasExtra("uiType"));
    }

    @Test
    public void backClosesWithoutResult() {
        CaptureScanActivity activity = start();
        activity.findViewById(R.id.scan_back).performClick();
        assertTrue(activity.isFinishing());
        // RESULT_CANCELED is also the default code, so this and the null intent together show back
        // set no result.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertNull(shadowOf(activity).getResultIntent());
    }

    @Test
    public void flashSwitchesIconOnAndOff() {
        CaptureScanActivity activity = start();
        ImageView flash = activity.findViewById(R.id.scan_flash);
        flash.performClick();
        assertEquals(R.mipmap.flash_on, shadowOf(flash.getDrawable()).getCreatedFromResId());
        flash.performClick();
        assertEquals(R.mipmap.flash, shadowOf(flash.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void albumImageWithQrCodeReturnsItsText() throws Exception {
        CaptureScanActivity activity = start();
        activity.findViewById(R.id.select_image).performClick();
        // receiveResult matches this same intent to find the request code the screen used.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());

        // get(x, y) is true for dark modules, drawn black on white so the decoder sees a normal
        // code.
        BitMatrix matrix = new QRCodeWriter().encode("URV-0042", BarcodeFormat.QR_CODE, 240, 240);
        BufferedImage image = new BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 240; x++) {
            for (int y = 0; y < 240; y++) {
                image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
        }
        File png = folder.newFile("qr.png");
        ImageIO.write(image, "png", png);
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        // Runs what the delivered result posted to the main looper before the returned text is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("URV-0042", returnedText(activity));
    }

    @Test
    public void cancelledPickLeavesScreenOpen() {
        CaptureScanActivity activity = start();
        activity.findViewById(R.id.select_image).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        // A cancelled pick, with no data intent, must leave the screen running.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());
    }
}
