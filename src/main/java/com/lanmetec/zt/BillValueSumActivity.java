/*
 * Shows the user's current packages. setupView binds the views and reads the phone number, and
 * setModel renders a greeting and starts BillValueSumHandler. The handler's updateUI stores the
 * fetched list in entities and calls startModel, then endModel, through the IBillValueSum
 * interface. startModel scans the package names to pick the base package and opens the HTML for
 * the base and add-on sections. endModel closes that HTML with adjustHtml, renders it with
 * CImageGetter and hands the two containers to a BillValueSumAdapter. The handler copies
 * phoneNumber when it is built, so setupView must run before setModel.
 */
package com.lanmetec.zt;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Message;
import android.text.Html;
import android.view.KeyEvent;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;

import com.lanmetec.zt.adapter.BillValueSumAdapter;
import com.lanmetec.zt.base.BaseApplication;
import com.lanmetec.zt.base.BaseNewActivity;
import com.lanmetec.zt.entity.qrybillvaluesum.BillValueSumEntity;
import com.lanmetec.zt.entity.qrybillvaluesum.BillValueSumListEntity;
import com.lanmetec.zt.iactity.IBVS;
import com.lanmetec.zt.iactity.IBillValueSum;
import com.lanmetec.zt.model.BillValueSumModel;
import com.lanmetec.zt.net.HandlerHelp;
import com.lanmetec.zt.utils.HeadHelp;
import com.lanmetec.zt.view.HeadRelativieLayout;

import java.util.List;

public class BillValueSumActivity extends BaseNewActivity implements IBillValueSum {

    /**
     * Wrapper placed around each HTML fragment before Html.fromHtml renders it.
     */
    private static final String HTML_START = "<html><head><meta charset=utf-8></head><body>";
    private static final String HTML_END = "</body><html>";
    /**
     * Marker character: a package name containing it counts as an add-on rather than the base
     * package.
     */
    public static final String SUPERPOSITION = "包";

    private String name;
    private TextView bvsUser;
    private TextView bvsBaseMsg;
    private TextView bvsSuperposition;

    private LinearLayout bvsBaseBox;
    private LinearLayout bvsSuperpositionBox;

    private String phoneNumber;

    /**
     * Greeting, base-package and add-on HTML; each is created empty in setupView and appended to
     * by setModel and startModel.
     */
    private StringBuilder htmlUser;
    private StringBuilder htmlMsg;
    private StringBuilder htmlSuperposition;

    private List<BillValueSumEntity> entities;

    /**
     * Derived by startModel: packageName is the last name without the marker, count is the number
     * of names with it (at least 1), and isSuperposition tells whether any name has it.
     */
    private String packageName;
    private int count;
    private boolean isSuperposition;
    private StringBuilder builder;

    public List<BillValueSumEntity> getEntities() {
        return entities;
    }

    public void setEntities(List<BillValueSumEntity> entities) {
        this.entities = entities;
    }

    @Override
    public void setupView() {
        configuredCommonHead();
        phoneNumber = BaseApplication.mUser.getUserName();
        htmlUser = new StringBuilder();
        htmlMsg = new StringBuilder();
        htmlSuperposition = new StringBuilder();
        bvsUser = getTextView(R.id.bvs_user);
        bvsBaseMsg = getTextView(R.id.bvs_base_msg);
        bvsSuperposition = getTextView(R.id.bvs_superposition);
        bvsBaseBox = getLinearLayout(R.id.bvs_use_base_info);
        bvsSuperpositionBox = getLinearLayout(R.id.bvs_use_superposition_info);

    }

    @Override
    public BillValueSumActivity setContent() {
        setContentView(R.layout.activity_bill_value_sum);
        return this;
    }

    @Override
    public void setModel() {
        htmlUser.append(HTML_START);
        // Sets the phone number in bold orange-red ahead of the rest of the greeting.
        htmlUser.append("尊敬的<strong><font color=#E84620>" + phoneNumber);
        htmlUser.append("</font></strong>用户您的在用套餐如下");
        htmlUser.append(HTML_END);
        bvsUser.setText(Html.fromHtml(htmlUser.toString()));

        new BillValueSumHandler(context, this).execute();
    }

    @Override
    public boolean getIntentValue() {
        name = getIntent().getStringExtra("name");
        // Always returns true, even when no name extra was passed.
        return true;
    }

    private void configuredCommonHead() {
        HeadHelp head = new HeadHelp(this);
        head.setHead(R.drawable.common_head_home_bg, R.drawable.fhjt, name, R.color.white,
                new HeadRelativieLayout.OnHeadBackListener() {
                    @Override
                    public void onBackListener() {
                        finish();
                    }
                });
    }
    
    @Override
    public void startModel(List<BillValueSumEntity> entities) {
        builder = new StringBuilder();
        // Iterates the list stored by the handler rather than the parameter; updateUI passes that
        // same list. For names "A", "B包" and "C包", packageName becomes "A" and count becomes 2. If
        // no name has the marker, packageName keeps its previous value and count is raised from 0
        // to 1.
        for (BillValueSumEntity en : getEntities()) {
            String discntName = en.getDiscntName();
            builder.append(discntName);
            if (!discntName.contains(SUPERPOSITION))
                packageName = discntName;
            else
                count++;
        }
        if (count == 0)
            count = 1;
            
        isSuperposition = builder.toString().contains(SUPERPOSITION);
        htmlMsg.append(HTML_START);
        // Only the heading is written here; the opened body and html tags are closed later by
        // adjustHtml.
        htmlMsg.append("<strong><font size=100em>" + packageName + "</font></strong>");

        htmlSuperposition.append(HTML_START);
        htmlSuperposition.append("<strong><font size=100em>叠加包</font></strong>");
    }

    @Override
    public void flowInfo(BillValueSumEntity en) {
    }

    @Override
    public void voiceInfo(BillValueSumEntity en) {
    }

    @Override
    public void smsInfo(BillValueSumEntity en) {
    }

    @Override
    public void endModel(List<BillValueSumEntity> entities) {
        // adjustHtml closes each builder before rendering. Any img tags are resolved by
        // CImageGetter, and no tag handler is supplied.
        bvsBaseMsg.setText(Html.fromHtml(adjustHtml(htmlMsg),new CImageGetter(), null));
        bvsSuperposition.setText(Html.fromHtml(adjustHtml(htmlSuperposition), new CImageGetter(), null));
        
        // The adapter receives only the two containers before refresh(); it is given neither the
        // list nor the derived counts.
        BillValueSumAdapter adapter = new BillValueSumAdapter(context);
        adapter.setBaseBox(bvsBaseBox);
        adapter.setSuperpositionBox(bvsSuperpositionBox);
        
        adapter.refresh();
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Closes the screen and reports the key as unhandled; the menu key is also
                // reported as unhandled, with no action taken.
                finish();
                return false;
            case KeyEvent.KEYCODE_MENU:
                return false;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Cuts at the last "<br/>", or keeps the whole text when there is none.
     * "a<br/>b<br/>" becomes "a<br/>b".
     */
    private String adjustHtml(StringBuilder htmlBaseMsg) {
        String msg = htmlBaseMsg.toString();
        int pos = msg.lastIndexOf("<br/>");
        // The builders filled here hold only HTML_START and a heading, with no <br/>. So the whole
        // text is kept and the else branch below appends HTML_END.
        msg = msg.substring(0, pos == -1 ? msg.length() : pos);
        // replace removes every heading-then-break pair, and in that case the closing tags are not
        // appended.
        if (msg.contains("</font></strong><br/>"))
            msg =  msg.replace("</font></strong><br/>", "</font></strong>");
        else
            msg += HTML_END;
        return msg;
    }

    /**
     * Resolves every img tag to the same raw resource, whatever the source attribute names.
     */
    class CImageGetter implements Html.ImageGetter {
        @Override
        public Drawable getDrawable(String source) {
            InputStream in = getResources().openRawResource(
                    R.raw.line);
            Drawable dw;
            try {
                dw = Drawable.createFromStream(in,
                        "line.9.png");
            } finally {
                try {
                    in.close();
                } catch (IOException e) {
                }
            }
            // Stretched to getScreen(true) wide and twice its natural height; a 3-pixel-high image
            // gets bounds 0,0 to width,6.
            dw.setBounds(0, 0, getScreen(true), dw.getIntrinsicHeight() * 2);
            return dw;
        }
    }

    /**
     * 此方法为暂丢弃方法
     * @param looper
     */
    public void adapterItemOfData(IBvsItemLooper looper) {
    }

    /**
     * Callback set that adds an item count, an add-on flag, and per-item and end hooks to IBVS.
     */
    public interface IBvsItemLooper extends IBVS {
        public void count(int count);

        public void superposition(boolean isSuperposition);

        public void bvsItemLooper();

        public void bvsItemEnd();
    }

    class BillValueSumHandler extends HandlerHelp {
        private static final String VOICE = "1";
        private static final String FLOW = "2";
        private static final String SMS = "3";
        private String serialNumber;
        private IBillValueSum iBvs;
        private BillValueSumListEntity entityList;
        private BillValueSumModel model;

        public BillValueSumHandler(Context context, IBillValueSum i) {
            super(context);
            this.iBvs = i;
            // Copies phoneNumber at construction, so it is null if setupView has not yet run.
            this.serialNumber = phoneNumber;
            model = new BillValueSumModel(context);
        }

        @Override
        public void doTask(Message msg) throws Exception {
            entityList = model.RequestBillValueSumListEntity(serialNumber);
        }

        @Override
        public void doTaskAsNoNetWork(Message msg) throws Exception {
        }

        @Override
        public void updateUI() {
            // Stores the list before the callbacks run, because startModel reads it back through
            // getEntities().
            setEntities(entityList.getBillValueSum());
            iBvs.startModel(getEntities());
            iBvs.endModel(getEntities());
        }
    }

}
