/*
 * Builds its layout in code, with a centred title above a scroll view, and in setModel reads the
 * contract asset as UTF-8 text into the scrolling TextView. setContent must run before setModel
 * because it creates mText_Contract, and onCreate keeps that order.
 */
package com.lanmetec.zt;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lanmetec.zt.base.BaseNewActivity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * 服务协议：显示assets/service_contract.txt中的协议文本（选号入网信息页的“服务协议”链接）。
 */
public class ServiceContractActivity extends BaseNewActivity {

	private static final String CONTRACT_ASSET = "service_contract.txt";

	private TextView mText_Contract;

	@Override
	public boolean getIntentValue() {
		// Reads nothing, because the screen needs no intent extras.
		return true;
	}

	@Override
	public ServiceContractActivity setContent() {
		// Converts 15 dp to pixels; at a density of 2.0 this gives 30.
		int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics());
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setBackgroundColor(Color.WHITE);
		TextView title = new TextView(this);
		title.setText("服务协议");
		title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
		title.setTextColor(Color.BLACK);
		title.setGravity(Gravity.CENTER);
		title.setPadding(pad, pad, pad, pad);
		layout.addView(title, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		ScrollView scroll = new ScrollView(this);
		mText_Contract = new TextView(this);
		mText_Contract.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
		mText_Contract.setTextColor(Color.DKGRAY);
		mText_Contract.setPadding(pad, 0, pad, pad);
		scroll.addView(mText_Contract);
		// A height of 0 with weight 1 gives the scroll view all the height left below the title.
		layout.addView(scroll, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
		setContentView(layout);
		return this;
	}

	@Override
	public void setupView() {
	}

	@Override
	public void setModel() {
		StringBuilder contract = new StringBuilder();
		try {
			BufferedReader reader = new BufferedReader(new InputStreamReader(getAssets().open(CONTRACT_ASSET), "UTF-8"));
			String line;
			while ((line = reader.readLine()) != null) {
				// Each line is followed by a newline, so CRLF endings become plain newlines and
				// the text ends with one.
				contract.append(line).append('\n');
			}
			reader.close();
		} catch (IOException e) {
			// On a read error the text read so far, which may be empty, is still shown.
			e.printStackTrace();
		}
		mText_Contract.setText(contract.toString());
	}
}
