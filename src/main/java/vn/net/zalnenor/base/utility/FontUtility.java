package vn.net.zalnenor.base.utility;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class FontUtility {
	public static final int
			UTM_DAX = 12, UTM_DAX_BOLD = 11,UTM_DAX_MEDIUM=10,UTM_SWISS_721_BLACK_CONDENSED=14;

	private static final String // Asset Paths
	UTM_DaxMedium = "fonts/UTM_DaxMedium.ttf",
	UTM_DAX_BOLD_PATH = "fonts/UTM_DaxBold.ttf" ,UTM_DAX_PATH = "fonts/UTM_Dax.ttf",UTM_SWISS_BLACK_CONDENSED = "fonts/UTMSwiss721BlackCondensed_1.ttf"
			;

	private static Typeface mTfUTMDax,mTfUTMDaxMedium ;
	private static Typeface mTfUTMDaxBold = null;

	private static Typeface mTfUTMSwiss721BlackCondensed = null;

	/**
	 * Each font is read from assets on the first request and then kept in a static field for the
	 * rest of the process. Any id without a case returns null.
	 */
	public static Typeface getTypeface(Context context, int typeface) {
		switch (typeface) {
		case UTM_DAX_MEDIUM:
			if (mTfUTMDaxMedium == null) {
				mTfUTMDaxMedium = Typeface.createFromAsset(
						context.getAssets(), UTM_DaxMedium);
			}
			return mTfUTMDaxMedium;

		case UTM_DAX_BOLD:
			if (mTfUTMDaxBold == null) {
				mTfUTMDaxBold = Typeface.createFromAsset(context.getAssets(),
						UTM_DAX_BOLD_PATH);
			}
			return mTfUTMDaxBold;
		case UTM_DAX:
			if (mTfUTMDax == null) {
				mTfUTMDax = Typeface.createFromAsset(context.getAssets(),UTM_DAX_PATH);
			}
			return mTfUTMDax;

			case UTM_SWISS_721_BLACK_CONDENSED:
				if (mTfUTMSwiss721BlackCondensed == null) {
					mTfUTMSwiss721BlackCondensed = Typeface.createFromAsset(context.getAssets(),
							UTM_SWISS_BLACK_CONDENSED);
				}
				return mTfUTMSwiss721BlackCondensed;
		}
		return null;
	}

	/**
	 * This method will be called recursively to change the base font for all
	 * views in the app, either a simple text view or a viewgroup containing
	 * more views.
	 * 
	 * @param context
	 *            Required to check the views in viewgroup and assign it a font.
	 * @param view
	 *            Pass your current activity or current fragment's view here.
	 * @param typeface
	 *            Pass the constant that represents the font that you want to
	 *            set.
	 */

	public static void overrideFonts(final Context context, final View view,
			final int typeface) {
		// The typeface is looked up once per call, including for view groups, which only pass the
		// id on to their children.
		final Typeface _typeface = getTypeface(context, typeface);
		try {
			// Walks the whole view tree depth first. Only TextView leaves (and subclasses such as
			// Button) get the font, and any exception stops the walk without being reported.
			if (view instanceof ViewGroup) {
				ViewGroup vg = (ViewGroup) view;
				for (int i = 0; i < vg.getChildCount(); i++) {
					View child = vg.getChildAt(i);
					overrideFonts(context, child, typeface);
				}
			} else if (view instanceof TextView) {
				((TextView) view).setTypeface(_typeface);
			}
		} catch (Exception e) {
		}
	}

	/**
	 * This method sets the font given by one of the class constants on each
	 * TextView.
	 * 
	 * @param context
	 *            Required to fetch the font.
	 * @param typeface
	 *            Pass one of the class fonts' constants
	 * @param textViews
	 *            Accepts one or more TextViews
	 */

	public static void setFonts(Context context, int typeface,
			TextView... textViews) {
		for (TextView tv : textViews) {
			tv.setTypeface(getTypeface(context, typeface));
		}
	}

	public static void setFontsBold(Context context, int typeface,
			TextView... textViews) {
		for (TextView tv : textViews) {
			// Sets the BOLD style on top of the chosen typeface.
			tv.setTypeface(getTypeface(context, typeface), Typeface.BOLD);
		}

	}
}
