/*
 * Drives the 办理 jobs end to end from the main screen against the backend, with one test per
 * success case and tests for each refusal. handle logs a number in, opens 查询 → 办理 and waits for
 * that number's profile. reload repeats the profile load after another login. open drains earlier
 * activity starts, taps a 办理 item and brings up the screen it starts. toast and confirm wait for
 * the asynchronous reply's toast or dialog. Preconditions such as a stopped number, packages
 * already held or a submitted registration are set up through the app's own model calls, not
 * through screens. Registration outcomes are set through the backend's audit endpoint.
 */
package com.lanmetec.zt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.lanmetec.zt.api.params.WtChangeTradeInfoParam;
import com.lanmetec.zt.base.BaseApplication;
import com.lanmetec.zt.entity.WCDMA3Gand4G;
import com.lanmetec.zt.model.MicroOrderDiscntModel;
import com.lanmetec.zt.model.MicroSubmitOrderModel;
import com.lanmetec.zt.model.QryAllUserInfoModel;
import com.lanmetec.zt.model.ReStopPhoneModel;
import com.lanmetec.zt.utils.T;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Map;

import standin.Backend;

/**
 * The jobs of 查询 → 办理 behind the login gate: stop/restore, 3G→4G, data and top-up
 * packages, unsubscribing, and the real-name registration, each from the main screen.
 */
public class HandleJobsTest extends AppTest {

	/**
	 * This ID passes the form's ID check. The same number ending in 1322, which differs only in
	 * the final check character, is refused in theFormChecksIdNumberPhotosAndSize.
	 */
	private static final String ID_ZHAO = "440304199001011321";

	private final Context context = RuntimeEnvironment.getApplication();

	@Before
	public void clearProfile() {
		// Emptying the shared profile list before each test stops an earlier test's list from
		// satisfying the profile waits.
		BaseApplication.getInstance().setWCDMA3Gand4GList(new ArrayList<WCDMA3Gand4G>());
	}

	/** Logs number in, starts the program and opens 查询 → 办理, which loads the number's profile. */
	private static MainActivity handle(String number, String password) {
		loginAs(number, password);
		MainActivity main = StartTest.startToMain();
		// the Home tab loads the profile too: its reply must not stand for 办理's
		waitFor("home profile", () -> !BaseApplication.getInstance().getWCDMA3Gand4GList().isEmpty());
		// Switches to the 查询 tab; fw_bl exists only once that tab's layout is in place.
		main.findViewById(R.id.rb_search).performClick();
		waitFor("查询", () -> main.findViewById(R.id.fw_bl) != null);
		return reload(main);
	}

	/** Opens 办理 again, so that it loads the profile of the number logged in now. */
	private static MainActivity reload(MainActivity main) {
		// The list is emptied first, so the wait below passes only when the new load has filled
		// it.
		BaseApplication.getInstance().setWCDMA3Gand4GList(new ArrayList<WCDMA3Gand4G>());
		main.findViewById(R.id.fw_bl).performClick();
		waitFor("profile", () -> !BaseApplication.getInstance().getWCDMA3Gand4GList().isEmpty());
		return main;
	}

	private static <A extends Activity> A open(MainActivity main, int item, Class<A> type) {
		// The empty loop drains every queued start, so next() sees only the activity started by
		// this click.
		while (shadowOf(main).getNextStartedActivity() != null) {
			// drops what started before (the main screen's permission request)
		}
		main.findViewById(item).performClick();
		return next(main, type);
	}

	private static String text(Activity a, int id) {
		// Unlike AccountTest.text, this throws when the view is absent, so call it only once the
		// screen is up.
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	private static void type(Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	private static boolean shown(Activity a, int id) {
		// Only VISIBLE counts; both INVISIBLE and GONE return false.
		return a.findViewById(id).getVisibility() == View.VISIBLE;
	}

	/** Runs action and returns the toast it leads to (T drops a toast within 2 s of the last: as if the user waited). */
	private static String toast(Runnable action) {
		freshToasts();
		action.run();
		// The toast can come from a reply handled later on the main looper, so it is awaited
		// rather than read at once.
		waitFor("toast", () -> ShadowToast.getLatestToast() != null);
		return ShadowToast.getTextOfLatestToast();
	}

	/** Waits for a new dialog, checks its title and message, and presses its neutral button. */
	private static void confirm(String title, String message) {
		waitFor("dialog " + title, () -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& ShadowAlertDialog.getLatestAlertDialog().isShowing());
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(title, shadowOf(dialog).getTitle().toString());
		// The message only has to contain the expected text. The full message is the failure text,
		// so a mismatch shows what was there.
		assertTrue(shadowOf(dialog).getMessage().toString(), shadowOf(dialog).getMessage().toString().contains(message));
		dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
		// Runs what the button click posted before the dialog state is cleared.
		shadowOf(Looper.getMainLooper()).idle();
		// After the reset, the next confirm waits for a new dialog instead of this one.
		ShadowAlertDialog.reset();
	}

	/** Precondition through the app's own calls: stops (150) the logged-in number. */
	private void stop(String number, String servicePassword, String province, String region) {
		// First the service password check, which must answer 0000, then the 150 request for the
		// given province and region codes.
		assertEquals("0000", new ReStopPhoneModel(context).RequestUserPwdYz(servicePassword).getRespCode());
		assertEquals("0000", new QryAllUserInfoModel(context).RequestQryAllUserInfo("150", number, province, region).getRespCode());
	}

	// ------------------------------------------------------------------ stop / restore

	@Test
	public void stopThePhoneThenRestoreIt() {
		MainActivity main = handle("17012340001", "abc123");
		ReStopPhoneActivity screen = open(main, R.id.fxbl_tjbh, ReStopPhoneActivity.class);
		// The state comes from a request, so the checks wait until it shows 正常.
		waitFor("state", () -> "正常".equals(text(screen, R.id.current_state)));
		assertEquals("客户姓名：张伟", text(screen, R.id.customer_name));
		assertEquals("正常", text(screen, R.id.current_state));
		type(screen, R.id.service_password_editText, "802513");
		assertEquals("操作成功", toast(() -> screen.findViewById(R.id.button).performClick()));
		// Backend records an empty query for the password check path.
		assertEquals("", Backend.lastQuery("/zt/user/userPwdYz"));
		// the screen shows the new state, so a second tap does not stop the number again
		waitFor("new state", () -> "复机".equals(text(screen, R.id.button)));

		// Reopening shows the stopped state with the button reading 复机, and the same password then
		// restores the number.
		ReStopPhoneActivity again = open(main, R.id.fxbl_tjbh, ReStopPhoneActivity.class);
		waitFor("state", () -> "复机".equals(text(again, R.id.button)));
		assertEquals("停机保号", text(again, R.id.current_state));
		type(again, R.id.service_password_editText, "802513");
		assertEquals("操作成功", toast(() -> again.findViewById(R.id.button).performClick()));
	}

	@Test
	public void restoreChecksThePasswordAndRefusesANumberThatOwes() {
		// This number starts out stopped, so the screen offers 复机.
		MainActivity main = handle("17012340003", "wq888abc");
		ReStopPhoneActivity screen = open(main, R.id.fxbl_tjbh, ReStopPhoneActivity.class);
		waitFor("state", () -> "复机".equals(text(screen, R.id.button)));
		Runnable tap = () -> screen.findViewById(R.id.button).performClick();
		// Worked order of checks: empty is refused, 5 digits have the wrong length, 417296 is the
		// wrong password, and 417295 passes the password check but the number owes money.
		assertEquals("服务密码不能为空", toast(tap));
		type(screen, R.id.service_password_editText, "41729");
		assertEquals("您输入的服务密码位数不正确", toast(tap));
		type(screen, R.id.service_password_editText, "417296");
		assertEquals("服务密码错误", toast(tap));
		type(screen, R.id.service_password_editText, "417295");
		assertEquals("您的号码已欠费，请缴清欠费后再办理复机", toast(tap));
	}

	// ------------------------------------------------------------------ 3G → 4G

	@Test
	public void switchWcdma3GTo4G() {
		MainActivity main = handle("17012340001", "abc123");
		WCDMA3GAND4GActivity screen = open(main, R.id.fxbl_cdma3g_4g, WCDMA3GAND4GActivity.class);
		// For an eligible 3G number the form block is shown, with its network type as 3G.
		assertTrue(shown(screen, R.id.fxbl_wcdma_linear1));
		assertEquals("3G", text(screen, R.id.wcdma_wl));
		type(screen, R.id.fxbl_wcdma_edit, "802513");
		screen.findViewById(R.id.fxbl_wcdma_Btn).performClick();
		confirm("WCDMA 3G转4G", "客户号码:17012340001");
		// After the confirmation, the screen switches to its booked block.
		waitFor("booked", () -> shown(screen, R.id.fxbl_wcdma_linear2));

		WCDMA3GAND4GActivity again = open(main, R.id.fxbl_cdma3g_4g, WCDMA3GAND4GActivity.class);
		type(again, R.id.fxbl_wcdma_edit, "802513");
		// A second request for the same number is answered by the backend with a note that the
		// change takes effect within 24 hours.
		assertTrue(toast(() -> again.findViewById(R.id.fxbl_wcdma_Btn).performClick()).contains("将于24小时内生效"));
	}

	@Test
	public void only3GUsersOfCucMaySwitchAndNotWhenStopped() {
		MainActivity main = handle("17012340002", "lina2024");
		// Each row gives a login ("number password") and the refusal it expects; null keeps the
		// number already logged in.
		String[][] others = { { null, "尊敬的CDMA2000用户，您好！您的制式暂不支持办理此业务！" },
				{ "17012340003 wq888abc", "尊敬的LTE用户，您好！您的制式暂不支持办理此业务！" },
				{ "17012340004 zm1234x", "尊敬的用户，您好！您已经是4G用户，不需要重复办理此业务！" } };
		for (String[] other : others) {
			if (other[0] != null) {
				loginAs(other[0].split(" ")[0], other[0].split(" ")[1]);
				// After each login the profile must be reloaded, otherwise the screen would judge
				// the previous number.
				reload(main);
			}
			WCDMA3GAND4GActivity screen = open(main, R.id.fxbl_cdma3g_4g, WCDMA3GAND4GActivity.class);
			// Ineligible numbers get the refusal block instead of the form.
			assertTrue(shown(screen, R.id.fxbl_wcdma_linear3));
			assertEquals(other[1], text(screen, R.id.fxbl_wcdma_linear3_text));
		}

		loginAs("17012340001", "abc123");
		// The eligible number is logged in again and stopped; a stopped number then gets a dialog
		// on tapping, without a password being typed.
		stop("17012340001", "802513", "8110000", "8110100");
		WCDMA3GAND4GActivity stopped = open(reload(main), R.id.fxbl_cdma3g_4g, WCDMA3GAND4GActivity.class);
		stopped.findViewById(R.id.fxbl_wcdma_Btn).performClick();
		confirm("WCDMA 3G转4G", "您的号码已停机");
	}

	// ------------------------------------------------------------------ packages

	@Test
	public void orderADataPackage() {
		MainActivity main = handle("17012340002", "lina2024");
		FlowBagOrderActivity screen = open(main, R.id.fxbl_llbdg, FlowBagOrderActivity.class);
		GridView grid = screen.findViewById(R.id.fwbl_flow_gridview);
		waitFor("packages", () -> grid.getAdapter() != null);
		// Two packages are offered to this number.
		assertEquals(2, grid.getAdapter().getCount());
		// Each package held is listed on its own line, each ending with a newline.
		assertEquals("100MB流量包(10元/月)\n", text(screen, R.id.fwbl_flow_text_ll));
		type(screen, R.id.fxbl_flow_edit, "361958");
		// a dialog closed with back leaves the order button to tap again
		screen.findViewById(R.id.fxbl_flow_btn).performClick();
		waitFor("dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& ShadowAlertDialog.getLatestAlertDialog().isShowing());
		// cancel acts like the back key: the dialog closes without ordering.
		ShadowAlertDialog.getLatestAlertDialog().cancel();
		shadowOf(Looper.getMainLooper()).idle();
		ShadowAlertDialog.reset();
		assertTrue(screen.findViewById(R.id.fxbl_flow_btn).isClickable());
		screen.findViewById(R.id.fxbl_flow_btn).performClick();
		// No grid item is tapped, so the confirmation names the package the screen selected by
		// itself.
		confirm("流量包订购", "您确定要订购\"500MB流量包(30元/月)\"吗？");
		waitFor("result", () -> shown(screen, R.id.flowbag_linearlayout2));
		assertEquals("您订购的\"500MB流量包(30元/月)\"受理成功！", text(screen, R.id.flowbag_linearlayout2_text));

		FlowBagOrderActivity again = open(main, R.id.fxbl_llbdg, FlowBagOrderActivity.class);
		waitFor("packages", () -> ((GridView) again.findViewById(R.id.fwbl_flow_gridview)).getAdapter() != null);
		// Reopening lists the ordered package among those held.
		assertTrue(text(again, R.id.fwbl_flow_text_ll).contains("500MB流量包(30元/月)"));
	}

	@Test
	public void withEveryPackageHeldTheOrderAsksForOne() {
		MainActivity main = handle("17012340002", "lina2024");
		// The password check comes first, then both offered packages are ordered directly, so the
		// screen offers none.
		assertEquals("0000", new ReStopPhoneModel(context).RequestUserPwdYz("361958").getRespCode());
		for (String id : new String[] { "L0500", "L1024" }) {
			assertTrue(new MicroOrderDiscntModel(context).RequestQryMicroOrderDiscnt("17012340002", "L", id, "0").contains("0000"));
		}
		FlowBagOrderActivity screen = open(main, R.id.fxbl_llbdg, FlowBagOrderActivity.class);
		GridView grid = screen.findViewById(R.id.fwbl_flow_gridview);
		waitFor("packages", () -> grid.getAdapter() != null);
		assertEquals(0, grid.getAdapter().getCount());
		type(screen, R.id.fxbl_flow_edit, "361958");
		// With nothing to choose, ordering stops at a toast and no dialog appears.
		assertEquals("您还未选择订购流量包", toast(() -> screen.findViewById(R.id.fxbl_flow_btn).performClick()));
	}

	@Test
	public void orderATopUpPackage() {
		MainActivity main = handle("17012340002", "lina2024");
		ComeOnBagOrderActivity screen = open(main, R.id.fxbl_jybdg, ComeOnBagOrderActivity.class);
		waitFor("packages", () -> ((GridView) screen.findViewById(R.id.come_on_gridview)).getAdapter() != null);
		type(screen, R.id.come_on_edit, "361958");
		screen.findViewById(R.id.come_on_btn).performClick();
		// The confirmation is only checked to contain the package name.
		confirm("加油包订购", "200MB加油包(10元,当月有效)");
		waitFor("result", () -> shown(screen, R.id.come_on_bagorder_linearlayout2));
		assertEquals("您订购的\"200MB加油包(10元,当月有效)\"受理成功！", text(screen, R.id.come_on_bagorder_linearlayout2_text));
	}

	@Test
	public void aStoppedNumberGetsTheTopUpDialog() {
		MainActivity main = handle("17012340002", "lina2024");
		// Stops this number with its own province and region codes; the profile must then be
		// reloaded before opening the screen.
		stop("17012340002", "361958", "8440000", "8440100");
		ComeOnBagOrderActivity screen = open(reload(main), R.id.fxbl_jybdg, ComeOnBagOrderActivity.class);
		waitFor("packages", () -> ((GridView) screen.findViewById(R.id.come_on_gridview)).getAdapter() != null);
		screen.findViewById(R.id.come_on_btn).performClick();
		confirm("加油包订购", "您的号码已停机");
	}

	@Test
	public void unsubscribeADataPackageThenNoneIsLeft() {
		MainActivity main = handle("17012340002", "lina2024");
		TrafficPackageUnsubscribeActivity screen = open(main, R.id.fxbl_libtd, TrafficPackageUnsubscribeActivity.class);
		waitFor("packages", () -> ((GridView) screen.findViewById(R.id.traffic_package_gridview)).getAdapter() != null);
		// The held-packages block lists what the number holds, one per line.
		assertTrue(shown(screen, R.id.traffic_package_linear3));
		assertEquals("500MB流量包(30元/月)\n1GB流量包(50元/月)\n", text(screen, R.id.traffic_package_text_ll));
		type(screen, R.id.traffic_package_edit, "361958");
		screen.findViewById(R.id.traffic_package_btn).performClick();
		// The package named is the one the screen selected for unsubscribing.
		confirm("流量包退订", "您确定要退订\"100MB流量包(10元/月)\"吗？");
		waitFor("result", () -> shown(screen, R.id.trafficpackage_linearlayout2));
		assertEquals("您退订的\"100MB流量包(10元/月)\"受理成功！", text(screen, R.id.trafficpackage_linearlayout2_text));

		TrafficPackageUnsubscribeActivity again = open(main, R.id.fxbl_libtd, TrafficPackageUnsubscribeActivity.class);
		// Once nothing is left, the screen shows its no-package block, and tapping the button only
		// gives a toast.
		waitFor("no package", () -> shown(again, R.id.trafficpackage_linearlayout4));
		assertEquals("您还未选择退订流量包", toast(() -> again.findViewById(R.id.traffic_package_btn).performClick()));
	}

	// ------------------------------------------------------------------ real-name registration

	/** An image file for the album or the camera: a 1×1 PNG, padded to size. */
	private static File image(File file, int size) throws Exception {
		file.getParentFile().mkdirs();
		byte[] png = Base64.getDecoder().decode(
				"iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGM4YWMDAAMQAUEiFmcFAAAAAElFTkSuQmCC");
		// copyOf pads with zero bytes. With size 0, max keeps the PNG's own length, so the file is
		// the bare PNG. With 2 * 1024 * 1024, the file is exactly 2 MiB, which the form refuses as
		// not under 2M.
		byte[] bytes = Arrays.copyOf(png, Math.max(size, png.length));
		try (FileOutputStream out = new FileOutputStream(file)) {
			out.write(bytes);
		}
		return file;
	}

	/** Taps a photo button, picks the album or the camera in the popup and answers it with a photo file. */
	private File photo(Activity form, int button, boolean camera, int size) throws Exception {
		File pictures = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
		// the camera's file lies under external storage, as on a device; FileProvider keeps its roots from an earlier test
		ShadowEnvironment.setExternalStorageDirectory(pictures.toPath());
		// FileProvider caches its path roots in a static map. Clearing it makes the roots follow
		// the external directory just set.
		Field roots = FileProvider.class.getDeclaredField("sCache");
		roots.setAccessible(true);
		((Map<?, ?>) roots.get(null)).clear();
		form.findViewById(button).performClick();
		// The photo button opens a popup, and its camera or album button starts the request for a
		// result.
		shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
				.findViewById(camera ? R.id.btn_take_photo : R.id.btn_pick_photo).performClick();
		Intent asked = shadowOf(form).getNextStartedActivityForResult().intent;
		if (camera) {
			// The camera request names its output Uri. The test writes the image under that file
			// name in pictures, where a camera would have written it.
			Uri out = asked.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
			File file = image(new File(pictures, out.getLastPathSegment()), size);
			// A camera result carries no data; the app reads the file it asked for.
			shadowOf(form).receiveResult(asked, Activity.RESULT_OK, null);
			return file;
		}
		// Album files are named after the button's id, so the front and back photos get separate
		// files. The result returns the file's Uri as its data.
		File file = image(new File(context.getCacheDir(), "album/photo" + button + ".png"), size);
		shadowOf(form).receiveResult(asked, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
		return file;
	}

	/** The back office's audit of the number's registration (stand-in aid). */
	private static void audit(String number, String result) throws Exception {
		// A GET to the backend's auditTrade endpoint sets the number's audit result, with a fixed
		// URL-encoded reason. The stream is closed without being read.
		new URL("http://127.0.0.1:" + Backend.port() + "/standin/auditTrade?serialNumber=" + number + "&result=" + result
				+ "&reason=%E7%85%A7%E7%89%87%E6%A8%A1%E7%B3%8A").openStream().close();
	}

	@Test
	public void registerARealNameWithThreePhotos() throws Exception {
		MainActivity main = handle("17012340004", "zm1234x");
		FillRealNameRegistrationActivity status = open(main, R.id.fxbl_ztsmbdj, FillRealNameRegistrationActivity.class);
		// For a number with no registration, the status screen starts the form by itself.
		FillReaNameSMRZActivity form = next(status, FillReaNameSMRZActivity.class);
		type(form, R.id.orders_fr_name, "赵敏");
		type(form, R.id.orders_fr_id_card_no, ID_ZHAO);
		File front = photo(form, R.id.orders_fr_id_card_z_btn, false, 0);
		waitFor("front", () -> text(form, R.id.orders_fr_id_card_content_z).equals("证件正面上传成功"));
		assertTrue("the user's photo keeps its name", front.exists());
		photo(form, R.id.orders_fr_id_card_f_btn, false, 0);
		waitFor("back", () -> text(form, R.id.orders_fr_id_card_content_f).equals("证件反面上传成功"));
		// The hand-held photo comes through the camera path, the other two through the album path.
		photo(form, R.id.orders_fr_id_card_sc_btn, true, 0);
		waitFor("hand-held", () -> text(form, R.id.orders_fr_id_card_content_sc).equals("手持证件上传成功"));
		form.findViewById(R.id.orders_fr_submit_btn).performClick();
		waitFor("submitted", () -> shown(form, R.id.orders_fr_message));
		assertEquals("订单提交成功", text(form, R.id.orders_fr_message));

		FillRealNameRegistrationActivity waiting = open(main, R.id.fxbl_ztsmbdj, FillRealNameRegistrationActivity.class);
		// Reopening the status screen shows the registration as waiting for audit.
		waitFor("state", () -> text(waiting, R.id.fillrea_text).contains("正在等待审核"));
	}

	@Test
	public void theFormChecksIdNumberPhotosAndSize() throws Exception {
		MainActivity main = handle("17012340004", "zm1234x");
		FillReaNameSMRZActivity form = next(open(main, R.id.fxbl_ztsmbdj, FillRealNameRegistrationActivity.class),
				FillReaNameSMRZActivity.class);
		Runnable submit = () -> form.findViewById(R.id.orders_fr_submit_btn).performClick();
		// Worked order of checks: no ID number, then an invalid one, then the missing front photo,
		// and finally an image that is too large.
		assertEquals("请输入证件号码", toast(submit));
		type(form, R.id.orders_fr_id_card_no, "440304199001011322");
		assertEquals("请输入合法证件号码", toast(submit));
		type(form, R.id.orders_fr_id_card_no, ID_ZHAO);
		type(form, R.id.orders_fr_name, "赵敏");
		assertEquals("请上传身份证正面图片", toast(submit));
		assertEquals("请上传小于2M的图片", toast(() -> {
			try {
				photo(form, R.id.orders_fr_id_card_z_btn, false, 2 * 1024 * 1024);
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		}));
	}

	@Test
	public void aRejectedRegistrationShowsItsReasonAndIsCorrected() throws Exception {
		MainActivity main = handle("17012340004", "zm1234x");
		// The registration is submitted through the model, so the test starts with one already
		// waiting for audit.
		submitted();
		audit("17012340004", "reject");
		FillRealNameRegistrationActivity status = open(main, R.id.fxbl_ztsmbdj, FillRealNameRegistrationActivity.class);
		// A rejected registration shows the correction button, and the text ends with the audit
		// reason.
		waitFor("rejected", () -> shown(status, R.id.fillrea_qxg));
		assertTrue(text(status, R.id.fillrea_text).endsWith("办理的实名补登记审核不通过，原因：照片模糊。"));
		status.findViewById(R.id.fillrea_qxg).performClick();
		RejectedActivity form = next(status, RejectedActivity.class);
		// The correction form is filled from the stored registration, so the wait is on the ID
		// number.
		waitFor("filled", () -> text(form, R.id.orders_fr_id_card_no).equals(ID_ZHAO));
		assertEquals("赵敏", text(form, R.id.orders_fr_name));
		// Only the front photo is replaced, this time through the camera.
		photo(form, R.id.orders_fr_id_card_z_btn, true, 0);
		waitFor("front", () -> text(form, R.id.orders_fr_id_card_content_z).equals("证件正面上传成功"));
		form.findViewById(R.id.orders_fr_submit_btn).performClick();
		waitFor("corrected", () -> "订单修改成功".equals(text(form, R.id.orders_fr_message)));

		FillRealNameRegistrationActivity waiting = open(main, R.id.fxbl_ztsmbdj, FillRealNameRegistrationActivity.class);
		waitFor("state", () -> text(waiting, R.id.fillrea_text).contains("正在等待审核"));
	}

	@Test
	public void anApprovedRegistrationMakesTheNumberRealName() throws Exception {
		MainActivity main = handle("17012340004", "zm1234x");
		submitted();
		// Each audit step changes what the status screen says: pass gives 审核通过, and complete then
		// reports the number as real-name.
		audit("17012340004", "pass");
		FillRealNameRegistrationActivity status = open(main, R.id.fxbl_ztsmbdj, FillRealNameRegistrationActivity.class);
		waitFor("passed", () -> text(status, R.id.fillrea_text).equals("尊敬的用户，您的号码17012340004办理的实名补登记审核通过"));
		audit("17012340004", "complete");
		FillRealNameRegistrationActivity done = open(main, R.id.fxbl_ztsmbdj, FillRealNameRegistrationActivity.class);
		waitFor("real name", () -> text(done, R.id.fillrea_text).equals("尊敬的用户，您好！17012340004已经是实名号码。"));
	}

	/** Precondition through the app's submit call: a registration with the seed's photos. */
	private void submitted() {
		// The photo paths point at images already present in the backend's seed data.
		WtChangeTradeInfoParam p = new WtChangeTradeInfoParam();
		p.setSerialNumber("17012340004");
		p.setPsptTypeCode("1");
		p.setPsptId(ID_ZHAO);
		p.setCustName("赵敏");
		p.setPsptPhotoA("upload/seed/front1.png");
		p.setPsptPhotoB("upload/seed/back1.png");
		p.setPsptPhotoSC("upload/seed/hand1.png");
		assertEquals("0000", new MicroSubmitOrderModel(context).RequestMicroSubmitOrder(p).getRespCode());
	}

	@Test
	public void afterLoginTheRegistrationOpens() {
		// No login here: AppTest starts each test logged out.
		MainActivity main = StartTest.startToMain();
		main.findViewById(R.id.rb_search).performClick();
		waitFor("查询", () -> main.findViewById(R.id.fw_bl) != null);
		main.findViewById(R.id.fw_bl).performClick();
		waitFor("办理", () -> main.findViewById(R.id.fxbl_ztsmbdj) != null);
		// While logged out, the registration item leads to LoginActivity instead of the job.
		LoginActivity login = open(main, R.id.fxbl_ztsmbdj, LoginActivity.class);
		// Typing before the login button has its listener attached would leave the click
		// unhandled.
		waitFor("login ready", () -> login.findViewById(R.id.login_btn).hasOnClickListeners());
		type(login, R.id.login_userNumber, "17012340004");
		type(login, R.id.login_password, "zm1234x");
		login.findViewById(R.id.login_btn).performClick();
		// After a successful login, LoginActivity itself starts the registration screen the user
		// asked for.
		next(login, FillRealNameRegistrationActivity.class);
	}
}
