package com.alrolin.peoplehours.telme;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alrolin.peoplehours.telme.util.MsVars;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * One menu button: its label, icon (0 for a plain text button), whether it is shown and enabled,
 * its click listener and an optional But_Proc that decides shown/enabled per screen state. An
 * empty ButOpt() places a list of them into the button slots of the screen.
 */
public class ButOpt {

	/**
	 * The slots of telme_buttons (telme_duty has the first nine).
	 */
	static final int[] BUT_IDS = { R.id.but_0, R.id.but_1, R.id.but_2, R.id.but_3, R.id.but_4,
			R.id.but_5, R.id.but_6, R.id.but_7, R.id.but_8, R.id.but_9 };
	static final int[] TXT_IDS = { R.id.buttxt_0, R.id.buttxt_1, R.id.buttxt_2, R.id.buttxt_3, R.id.buttxt_4,
			R.id.buttxt_5, R.id.buttxt_6, R.id.buttxt_7, R.id.buttxt_8, R.id.buttxt_9 };
	/**
	 * The free slots of telme_origbuttons: butorig_0/1 are Schedule's previous and next,
	 * butorig_10 its confirm-all; butorig_6/7 stay hidden.
	 */
	static final int[] ORIG_IDS = { R.id.butorig_2, R.id.butorig_3, R.id.butorig_4, R.id.butorig_5 };

	/**
	 * The layout's own background of each slot, put back when a text button takes a slot that
	 * showed an icon.
	 */
	private static final Map<Button, Drawable> plainBackgrounds = new WeakHashMap<>();

	/**
	 * The slot's Button, once placed.
	 */
	public Button but_button = null;
	/**
	 * The drawable the button shows now; Duty's timer changes it with the call state.
	 */
	public int but_resid = 0;
	public int but_icon = 0;
	String but_text = null;
	boolean but_visible = false;
	boolean but_enable = false;
	View.OnClickListener but_click = null;
	But_Proc but_proc = null;

	public ButOpt() {
	}

	public ButOpt(Context con, String text, int icon, boolean visible, boolean enable, View.OnClickListener click, But_Proc proc) {
		but_text = text;
		but_icon = icon;
		but_visible = visible;
		but_enable = enable;
		but_click = click;
		but_proc = proc;
	}

	/**
	 * Fills but_0.. and buttxt_0.. under topview in list order: an icon button shows its icon with
	 * the label under it, a text button shows the label on itself. Null entries, hidden buttons and
	 * slots past the list are hidden.
	 */
	public void set_Buts(ButOpt[] butlist, Context con, RelativeLayout topview, MsVars msv) {
		set_Buts(butlist, con, topview, msv, false);
	}

	/**
	 * With orig true the list goes, as text buttons, into the free slots of telme_origbuttons.
	 * Returns the y position (pixels) below the buttons, for what the screen draws next.
	 */
	public int set_Buts(ButOpt[] butlist, Context con, RelativeLayout topview, MsVars msv, boolean orig) {
		int[] butIds = orig ? ORIG_IDS : BUT_IDS;
		int placed = 0;
		for (int i = 0; i < butIds.length; i++) {
			Button but = (Button) topview.findViewById(butIds[i]);
			TextView txt = orig ? null : (TextView) topview.findViewById(TXT_IDS[i]);
			if (but == null) {
				continue;
			}
			if (!plainBackgrounds.containsKey(but)) {
				plainBackgrounds.put(but, but.getBackground());
			}
			ButOpt bo = (butlist != null && i < butlist.length) ? butlist[i] : null;
			if (bo == null || !bo.place(but, txt, msv, orig)) {
				but.setVisibility(View.GONE);
				if (txt != null) {
					txt.setVisibility(View.GONE);
				}
			} else {
				placed++;
			}
		}
		if (Base.sc == null) {
			return 0;
		}
		return Base.sc.getyTop() + (placed > 0 ? Base.sc.getButHeight() : 0);
	}

	/**
	 * Puts this button into the slot; false when its rule hides it.
	 */
	boolean place(Button but, TextView txt, MsVars msv, boolean orig) {
		boolean visible = but_visible;
		boolean enable = but_enable;
		if (but_proc != null) {
			butret br = but_proc.bpInit(msv);
			if (br.br_visible != null) {
				visible = br.br_visible;
			}
			if (br.br_enable != null) {
				enable = br.br_enable;
			}
		}
		but_button = but;
		if (!visible) {
			return false;
		}
		but.setVisibility(View.VISIBLE);
		but.setEnabled(enable);
		but.setOnClickListener(but_click);
		if (but_icon != 0 && !orig) {
			but.setBackgroundResource(but_icon);
			but.setText("");
			but_resid = but_icon;
			if (txt != null) {
				txt.setText(but_text);
				txt.setVisibility(View.VISIBLE);
			}
		} else {
			but.setBackground(plainBackgrounds.get(but));
			but.setText(but_text);
			but_resid = 0;
			if (txt != null) {
				txt.setText("");
				txt.setVisibility(View.INVISIBLE);
			}
		}
		return true;
	}
}
