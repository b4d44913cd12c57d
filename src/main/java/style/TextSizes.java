package style;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Base64;
import android.util.TypedValue;

import app.util.Logger2;

import androidx.core.graphics.PathParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * The app's text sizes (sp for views, px in the page stylesheets), the content icons named in the
 * preferences, reading of the app's assets, and the theme attribute and path data lookups that
 * Logger2's view helpers use.
 */
public final class TextSizes {
	/** Width and height of the content icons, as CSS lengths. */
	public static final class IconSize {
		public String width;
		public String height;
	}

	/**
	 * All sizes stay 0 and the icon names stay null until initialize runs.
	 */
	public static float bodySize;
	public static float contentHyperlinkSize;
	public static float linkSize;
	public static float translateSize;
	public static float taqwimZoneSize;
	public static float taqwimDateSize;
	public static float taqwimSourceSize;
	public static float taqwimWarningSize;
	public static float taqwimDailySize;
	public static float taqwimDataSize;
	public static float feedbackEmailSize;
	public static float feedbackClickSize;
	public static float aboutTitleSize;
	public static float aboutDetailSize;
	public static float aboutCopyrightSize;
	public static float ourappNameSize;
	public static float ourappClickSize;
	public static float referenceSectionSize;
	public static float referenceTitleSize;
	public static float referenceDetailSize;
	public static float faqQuestionSize;
	public static float faqAnswerSize;
	public static float helpSalamSize;
	public static float helpTopicSize;
	public static float titleSize;
	public static float textSize;
	public static float headSize;
	public static float headerSize;
	public static float footnoteSize;
	public static float labelSize;
	public static float valueSize;
	public static float optionTextSize;
	public static float infoTextSize;

	public static String playIconName;
	public static String textIconName;
	public static String blankIconName;
	public static final IconSize iconSize = new IconSize();

	private TextSizes() {
	}

	/**
	 * Sets every size from the two-way text setting stored under PREF_CALENDAR (0 normal, 1 one
	 * step larger) and the icon names and size from the preferences.
	 */
	public static void initialize(Context context) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		// Only the stored value 1 scales. A value of 0, a missing key or any other number gives
		// 1.0. For example, bodySize is 16, or 16 × 1.25 = 20 at the larger step. getInt throws
		// ClassCastException if the key holds a value that is not an int.
		float scale = prefs.getInt(Logger2.PREF_CALENDAR, 0) == 1 ? 1.25f : 1.0f;
		bodySize = 16 * scale;
		contentHyperlinkSize = 18 * scale;
		linkSize = 18 * scale;
		translateSize = 14 * scale;
		taqwimZoneSize = 18 * scale;
		taqwimDateSize = 15 * scale;
		taqwimSourceSize = 12 * scale;
		taqwimWarningSize = 14 * scale;
		taqwimDailySize = 15 * scale;
		taqwimDataSize = 15 * scale;
		feedbackEmailSize = 18 * scale;
		feedbackClickSize = 14 * scale;
		aboutTitleSize = 20 * scale;
		aboutDetailSize = 15 * scale;
		aboutCopyrightSize = 12 * scale;
		ourappNameSize = 17 * scale;
		ourappClickSize = 14 * scale;
		referenceSectionSize = 18 * scale;
		referenceTitleSize = 16 * scale;
		referenceDetailSize = 14 * scale;
		faqQuestionSize = 16 * scale;
		faqAnswerSize = 15 * scale;
		helpSalamSize = 18 * scale;
		helpTopicSize = 16 * scale;
		titleSize = 18 * scale;
		textSize = 14 * scale;
		headSize = 16 * scale;
		headerSize = 16 * scale;
		footnoteSize = 12 * scale;
		labelSize = 14 * scale;
		valueSize = 14 * scale;
		optionTextSize = 16 * scale;
		infoTextSize = 14 * scale;

		playIconName = prefs.getString(Logger2.KEY_PLAY_ICON, "play.svg");
		textIconName = prefs.getString(Logger2.KEY_TEXT_IMAGE, "text26.png");
		blankIconName = prefs.getString(Logger2.KEY_BLANK_IMAGE, "blank26.png");
		// Width and height share this one value, so the icons are always square. The default 26
		// gives "26px".
		int imageSize = prefs.getInt(Logger2.KEY_IMAGE_SIZE, 26);
		iconSize.width = imageSize + "px";
		iconSize.height = imageSize + "px";
	}

	/** Reads the sizes again after the text setting changed. */
	public static void reload(Context context) {
		// Every field is read again, icon names included, so a changed icon preference is picked
		// up here too.
		initialize(context);
	}

	/** The whole asset at path as UTF-8 text, or "" when it cannot be read. */
	public static String readAsset(Context context, String path) {
		byte[] data = readAssetBytes(context, path);
		// An empty asset also yields "", so callers cannot tell it from a failed read. Bytes that
		// are not valid UTF-8 are replaced, not rejected.
		return data == null ? "" : new String(data, StandardCharsets.UTF_8);
	}

	/** The whole asset at path as Base64 (no line breaks), or "" when it cannot be read. */
	public static String readAssetAsBase64(Context context, String path) {
		byte[] data = readAssetBytes(context, path);
		return data == null ? "" : Base64.encodeToString(data, Base64.NO_WRAP);
	}

	/** The theme's value of attribute attr, or null when the theme does not set it. */
	public static TypedValue resolveAttribute(Context context, int attr) {
		TypedValue value = new TypedValue();
		// Passing true follows references, so value holds the final resource data and not a
		// reference to it.
		return context.getTheme().resolveAttribute(attr, value, true) ? value : null;
	}

	/** As resolveAttribute, but a missing attribute throws, naming the view class that needs it. */
	public static TypedValue resolveRequiredAttribute(int attr, Context context, String viewName) {
		TypedValue value = resolveAttribute(context, attr);
		if (value == null) {
			// getResourceName throws NotFoundException when attr is not a known resource id, and
			// that replaces this message.
			throw new IllegalArgumentException(String.format("%1$s requires a value for the %2$s attribute to be set in your app theme.", viewName, context.getResources().getResourceName(attr)));
		}
		return value;
	}

	/** The nodes of SVG path data (used for path() motion easing). */
	public static PathParser.PathDataNode[] parsePathData(String data) {
		return PathParser.createNodesFromPathData(data);
	}

	private static byte[] readAssetBytes(Context context, String path) {
		// try-with-resources closes the stream on both the success path and the IOException path.
		try (InputStream in = context.getAssets().open(path)) {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[8192];
			int count;
			// read returns -1 at the end of the stream, which ends the loop.
			while ((count = in.read(buffer)) > 0) {
				out.write(buffer, 0, count);
			}
			return out.toByteArray();
		} catch (IOException e) {
			// The failure is logged and turned into null, which both callers map to "".
			Logger2.logError("Cannot read asset " + path + ": " + e);
			return null;
		}
	}
}
