/*
 * Holds one shared set of theme colors and icon resource ids chosen from a stored preference, and
 * turns them into CSS for HTML pages. applyTheme must run first: it creates the static instance if
 * needed and overwrites every field from one of eight presets. iconResFor and buildCss both read
 * that instance without a null check. String fields go into the CSS as hex color strings, while
 * int fields hold ARGB colors and resource ids for other callers. Font sizes come from TextSizes,
 * so a size change shows only in CSS built afterwards.
 */
package ads;

import app.util.Logger2;

import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import style.TextSizes;

public final class ThemeConfig {
	/**
	 * Null until the first applyTheme call and reused afterwards, so every call rewrites the same
	 * object.
	 */
	public static ThemeConfig instance;
	/**
	 * Last value read from preferences; any value outside 1 to 7 selects the default preset.
	 */
	public static int themeIndex;

	/**
	 * Hex strings inserted as-is into the CSS built by buildCss.
	 */
	public String backgroundColor;
	public String textColor;
	public String highlightColor;
	public String specialHighlightColor;
	public String linkColor;

	/**
	 * In every preset these equal backgroundColor, textColor, highlightColor and linkColor
	 * respectively; buildCss does not read them.
	 */
	public String altBackgroundColor;
	public String altTextColor;
	public String altHighlightColor;
	public String altLinkColor;
	/**
	 * Set to "dark" by presets 1 to 7 and to "light" by the default preset.
	 */
	public String themeMode;

	/**
	 * ARGB ints with full alpha. primaryColor, accentColor and selectedColor repeat the background
	 * color; for example, "#fce883" becomes 0xfffce883 in preset 2.
	 */
	public int primaryColor;
	public int accentColor;
	public int shadowColor;
	public int menuColor;
	public int toolbarColor;
	public int sectionColor;
	/**
	 * Same "#a4a2b1" in every preset; buildCss uses it for the .darkitem class.
	 */
	public String darkItemColor;
	/**
	 * fadeColor and hintColor have the same values in all presets.
	 */
	public int fadeColor;
	public int hintColor;
	public int selectedColor;
	/**
	 * Resource id that differs per preset; no two presets share one.
	 */
	public int iconRes;
	public int outlineColor;
	public int shadowTextColor;
	public int errorColor;
	public int warningColor;
	public int infoColor;
	public int infoAltColor;
	/**
	 * These three ids are shared by presets 1 to 7; only the default preset uses different ones.
	 */
	public int backIconRes;
	public int checkIconRes;
	public int uncheckIconRes;

	/**
	 * Reads the preference on each call, so calling again after the stored theme changes refreshes
	 * all fields in place.
	 */
	public static void applyTheme(ContextWrapper contextWrapper) {
		if (instance == null) instance = new ThemeConfig();

		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(contextWrapper);
		// A missing key gives 0, which falls through to the default preset.
		themeIndex = prefs.getInt(Logger2.themePrefKey, 0);
		// Preset 1: "#ffffff" background with "#000000" text, "#ff0000" highlight and "#0000ff"
		// special highlight.
		if (themeIndex == 1) {
			instance.primaryColor = 0xffffffff;
			instance.backgroundColor = "#ffffff";
			instance.textColor = "#000000";
			instance.highlightColor = "#ff0000";
			instance.specialHighlightColor = "#0000ff";
			instance.linkColor = "#7d7d7d";
			instance.accentColor = 0xffffffff;
			instance.shadowColor = 0xff000000;
			instance.altBackgroundColor = "#ffffff";
			instance.themeMode = "dark";
			instance.altTextColor = "#000000";
			instance.altHighlightColor = "#ff0000";
			instance.altLinkColor = "#7d7d7d";
			// Menu, toolbar, section, outline, shadow and shadow-text colors are 0xff000000 in
			// presets 1 to 7; only the default preset changes them.
			instance.menuColor = 0xff000000;
			instance.toolbarColor = 0xff000000;
			instance.sectionColor = 0xff000000;
			instance.darkItemColor = "#a4a2b1";
			instance.fadeColor = 0xff373737;
			instance.hintColor = 0xffa4a2b1;
			instance.selectedColor = 0xffffffff;
			instance.iconRes = 2131230947;
			instance.outlineColor = 0xff000000;
			instance.shadowTextColor = 0xff000000;
			// In presets 1 and 2, the warning color repeats the highlight and both info colors
			// repeat the special highlight.
			instance.errorColor = 0xffff0000;
			instance.warningColor = 0xffff0000;
			instance.infoColor = 0xff0000ff;
			instance.infoAltColor = 0xff0000ff;
			instance.checkIconRes = 2131230866;
			instance.uncheckIconRes = 2131230864;
			instance.backIconRes = 2131231059;
		} else if (themeIndex == 2) {
			instance.primaryColor = 0xfffce883;
			instance.backgroundColor = "#fce883";
			instance.textColor = "#000000";
			instance.highlightColor = "#ff0000";
			instance.specialHighlightColor = "#0000ff";
			instance.linkColor = "#7d7d7d";
			instance.accentColor = 0xfffce883;
			instance.shadowColor = 0xff000000;
			instance.altBackgroundColor = "#fce883";
			instance.themeMode = "dark";
			instance.altTextColor = "#000000";
			instance.altHighlightColor = "#ff0000";
			instance.altLinkColor = "#7d7d7d";
			instance.menuColor = 0xff000000;
			instance.toolbarColor = 0xff000000;
			instance.sectionColor = 0xff000000;
			instance.darkItemColor = "#a4a2b1";
			instance.fadeColor = 0xff373737;
			instance.hintColor = 0xffa4a2b1;
			instance.selectedColor = 0xfffce883;
			instance.iconRes = 2131230948;
			instance.outlineColor = 0xff000000;
			instance.shadowTextColor = 0xff000000;
			instance.errorColor = 0xffff0000;
			instance.warningColor = 0xffff0000;
			instance.infoColor = 0xff0000ff;
			instance.infoAltColor = 0xff0000ff;
			instance.checkIconRes = 2131230866;
			instance.uncheckIconRes = 2131230864;
			instance.backIconRes = 2131231059;
		} else if (themeIndex == 3) {
			instance.primaryColor = 0xff76d7ea;
			instance.backgroundColor = "#76d7ea";
			instance.textColor = "#000000";
			instance.highlightColor = "#0000ff";
			instance.specialHighlightColor = "#ff0000";
			instance.linkColor = "#ffffff";
			instance.accentColor = 0xff76d7ea;
			instance.shadowColor = 0xff000000;
			instance.altBackgroundColor = "#76d7ea";
			instance.themeMode = "dark";
			instance.altTextColor = "#000000";
			instance.altHighlightColor = "#0000ff";
			instance.altLinkColor = "#ffffff";
			instance.menuColor = 0xff000000;
			instance.toolbarColor = 0xff000000;
			instance.sectionColor = 0xff000000;
			instance.darkItemColor = "#a4a2b1";
			instance.fadeColor = 0xff373737;
			instance.hintColor = 0xffa4a2b1;
			instance.selectedColor = 0xff76d7ea;
			instance.iconRes = 2131230942;
			instance.outlineColor = 0xff000000;
			instance.shadowTextColor = 0xff000000;
			instance.errorColor = 0xffff0000;
			instance.warningColor = 0xffffffff;
			instance.infoColor = 0xffffffff;
			instance.infoAltColor = 0xffffffff;
			instance.checkIconRes = 2131230866;
			instance.uncheckIconRes = 2131230864;
			instance.backIconRes = 2131231059;
		} else if (themeIndex == 4) {
			instance.primaryColor = 0xffbbe261;
			instance.backgroundColor = "#bbe261";
			instance.textColor = "#000000";
			instance.highlightColor = "#ffffff";
			instance.specialHighlightColor = "#ff0000";
			instance.linkColor = "#7d7d7d";
			instance.accentColor = 0xffbbe261;
			instance.shadowColor = 0xff000000;
			instance.altBackgroundColor = "#bbe261";
			instance.themeMode = "dark";
			instance.altTextColor = "#000000";
			instance.altHighlightColor = "#ffffff";
			instance.altLinkColor = "#7d7d7d";
			instance.menuColor = 0xff000000;
			instance.toolbarColor = 0xff000000;
			instance.sectionColor = 0xff000000;
			instance.darkItemColor = "#a4a2b1";
			instance.fadeColor = 0xff373737;
			instance.hintColor = 0xffa4a2b1;
			instance.selectedColor = 0xffbbe261;
			instance.iconRes = 2131230943;
			instance.outlineColor = 0xff000000;
			instance.shadowTextColor = 0xff000000;
			instance.errorColor = 0xffff0000;
			instance.warningColor = 0xffffffff;
			instance.infoColor = 0xffffffff;
			instance.infoAltColor = 0xffffffff;
			instance.checkIconRes = 2131230866;
			instance.uncheckIconRes = 2131230864;
			instance.backIconRes = 2131231059;
		} else if (themeIndex == 5) {
			instance.primaryColor = 0xffcd6060;
			instance.backgroundColor = "#cd6060";
			instance.textColor = "#000000";
			instance.highlightColor = "#ffffff";
			instance.specialHighlightColor = "#ffff00";
			instance.linkColor = "#ffffff";
			instance.accentColor = 0xffcd6060;
			instance.shadowColor = 0xff000000;
			instance.altBackgroundColor = "#cd6060";
			instance.themeMode = "dark";
			instance.altTextColor = "#000000";
			instance.altHighlightColor = "#ffffff";
			instance.altLinkColor = "#ffffff";
			instance.menuColor = 0xff000000;
			instance.toolbarColor = 0xff000000;
			instance.sectionColor = 0xff000000;
			instance.darkItemColor = "#a4a2b1";
			instance.fadeColor = 0xff373737;
			instance.hintColor = 0xffa4a2b1;
			instance.selectedColor = 0xffcd6060;
			instance.iconRes = 2131230946;
			instance.outlineColor = 0xff000000;
			instance.shadowTextColor = 0xff000000;
			instance.errorColor = 0xffffff00;
			instance.warningColor = 0xffffffff;
			instance.infoColor = 0xffffffff;
			instance.infoAltColor = 0xffffffff;
			instance.checkIconRes = 2131230866;
			instance.uncheckIconRes = 2131230864;
			instance.backIconRes = 2131231059;
		} else if (themeIndex == 6) {
			instance.primaryColor = 0xffff89f8;
			instance.backgroundColor = "#ff89f8";
			instance.textColor = "#000000";
			instance.highlightColor = "#ffffff";
			instance.specialHighlightColor = "#7d7d7d";
			instance.linkColor = "#7d7d7d";
			instance.accentColor = 0xffff89f8;
			instance.shadowColor = 0xff000000;
			instance.altBackgroundColor = "#ff89f8";
			instance.themeMode = "dark";
			instance.altTextColor = "#000000";
			instance.altHighlightColor = "#ffffff";
			instance.altLinkColor = "#7d7d7d";
			instance.menuColor = 0xff000000;
			instance.toolbarColor = 0xff000000;
			instance.sectionColor = 0xff000000;
			instance.darkItemColor = "#a4a2b1";
			instance.fadeColor = 0xff373737;
			instance.hintColor = 0xffa4a2b1;
			instance.selectedColor = 0xffff89f8;
			instance.iconRes = 2131230945;
			instance.outlineColor = 0xff000000;
			instance.shadowTextColor = 0xff000000;
			instance.errorColor = 0xffff0000;
			instance.warningColor = 0xff7d7d7d;
			instance.infoColor = 0xff7d7d7d;
			instance.infoAltColor = 0xff7d7d7d;
			instance.checkIconRes = 2131230866;
			instance.uncheckIconRes = 2131230864;
			instance.backIconRes = 2131231059;
		} else if (themeIndex == 7) {
			instance.primaryColor = 0xfffd8b04;
			instance.backgroundColor = "#fd8b04";
			instance.textColor = "#000000";
			instance.highlightColor = "#ffffff";
			instance.specialHighlightColor = "#ffffff";
			instance.linkColor = "#7d7d7d";
			instance.accentColor = 0xfffd8b04;
			instance.shadowColor = 0xff000000;
			instance.altBackgroundColor = "#fd8b04";
			instance.themeMode = "dark";
			instance.altTextColor = "#000000";
			instance.altHighlightColor = "#ffffff";
			instance.altLinkColor = "#7d7d7d";
			instance.menuColor = 0xff000000;
			instance.toolbarColor = 0xff000000;
			instance.sectionColor = 0xff000000;
			instance.darkItemColor = "#a4a2b1";
			instance.fadeColor = 0xff373737;
			instance.hintColor = 0xffa4a2b1;
			instance.selectedColor = 0xfffd8b04;
			instance.iconRes = 2131230944;
			instance.outlineColor = 0xff000000;
			instance.shadowTextColor = 0xff000000;
			instance.errorColor = 0xffff0000;
			instance.warningColor = 0xffffffff;
			instance.infoColor = 0xffffffff;
			instance.infoAltColor = 0xffffffff;
			instance.checkIconRes = 2131230866;
			instance.uncheckIconRes = 2131230864;
			instance.backIconRes = 2131231059;
		} else {
			instance.primaryColor = 0xff000000;
			instance.backgroundColor = "#000000";
			instance.textColor = "#a4a2b1";
			instance.highlightColor = "#ffffff";
			instance.specialHighlightColor = "#26e87d";
			instance.linkColor = "#ffffff";
			instance.accentColor = 0xff000000;
			instance.shadowColor = 0xffa4a2b1;
			instance.altBackgroundColor = "#000000";
			instance.themeMode = "light";
			instance.altTextColor = "#a4a2b1";
			instance.altHighlightColor = "#ffffff";
			instance.altLinkColor = "#ffffff";
			instance.menuColor = 0xffffffff;
			instance.toolbarColor = 0xffa4a2b1;
			instance.sectionColor = 0xffa4a2b1;
			instance.darkItemColor = "#a4a2b1";
			instance.fadeColor = 0xff373737;
			instance.hintColor = 0xffa4a2b1;
			instance.selectedColor = 0xff000000;
			instance.iconRes = 2131230941;
			instance.outlineColor = 0xffffffff;
			instance.shadowTextColor = 0xffa4a2b1;
			instance.errorColor = 0xffff0000;
			// Warning and info colors share 0xff2bc8fa, a value no other preset uses.
			instance.warningColor = 0xff2bc8fa;
			instance.infoColor = 0xff2bc8fa;
			instance.infoAltColor = 0xff2bc8fa;
			instance.checkIconRes = 2131230865;
			instance.uncheckIconRes = 2131230863;
			instance.backIconRes = 2131231058;
		}
	}

	/**
	 * Returns the id stored by the last applyTheme; throws NullPointerException if applyTheme has
	 * never run.
	 */
	public static int iconResFor(boolean checked) {
		if (checked)
			return instance.checkIconRes;
		else
			return instance.uncheckIconRes;
	}

	/**
	 * Returns the start of an XHTML page: doctype, html and head, then one style element. Its
	 * rules take colors from instance and pixel sizes from TextSizes at call time, so build it
	 * again after applyTheme or a size change.
	 */
	public static String buildCss() {
		StringBuilder PAGE = new StringBuilder();

		PAGE.append("<!DOCTYPE html PUBLIC \"-//W3C//DTD XHTML 1.0 Transitional//EN\" \"http://www.w3.org/TR/xhtml1/DTD/xhtml1-transitional.dtd\"><html xmlns=\"http://www.w3.org/1999/xhtml\"><head><meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\" /><title>Untitled Document</title>\n\n");
		PAGE.append("<style>");
		PAGE.append("body {");
		// Each size is appended as a number plus "px"; for example, a bodySize of 16 gives
		// "font-size: 16px;".
		PAGE.append("    font-size: " + TextSizes.bodySize + "px;");
		PAGE.append("\t   background-color: " + ThemeConfig.instance.backgroundColor + ";");
		PAGE.append("}");
		// Applies textColor to table cells as well as to body.
		PAGE.append("body,td,th {");
		PAGE.append("    color: " + ThemeConfig.instance.textColor + ";");
		PAGE.append("}");
		PAGE.append(".highlight {");
		PAGE.append("    color: " + ThemeConfig.instance.highlightColor + ";");
		PAGE.append("    font-weight:bold;");
		PAGE.append("}");
		PAGE.append(".specialhighlight {");
		PAGE.append("    color: " + ThemeConfig.instance.specialHighlightColor + ";");
		PAGE.append("    font-weight:bold;");
		PAGE.append("}");
		// All four link states use linkColor; only :hover adds an underline.
		PAGE.append("a:link {");
		PAGE.append("    color: " + ThemeConfig.instance.linkColor + ";");
		PAGE.append("\t   text-decoration: none;");
		PAGE.append("}");
		PAGE.append("a:visited {");
		PAGE.append("    color: " + ThemeConfig.instance.linkColor + ";");
		PAGE.append("\t   text-decoration: none;");
		PAGE.append("}");
		PAGE.append("a:hover {");
		PAGE.append("\t   color: " + ThemeConfig.instance.linkColor + ";");
		PAGE.append("\t   text-decoration: underline;");
		PAGE.append("}");
		PAGE.append("a:active {");
		PAGE.append("\t   color: " + ThemeConfig.instance.linkColor + ";");
		PAGE.append("\t   text-decoration: none;");
		PAGE.append("}");
		PAGE.append(".darkitem {");
		PAGE.append("\t   color: " + ThemeConfig.instance.darkItemColor + ";");
		PAGE.append("}");
		PAGE.append(".content_hyperlink {");
		PAGE.append("    font-size: " + TextSizes.contentHyperlinkSize + "px;");
		PAGE.append("    font-weight:bold;");
		PAGE.append("}");
		PAGE.append(".taqwim_zone {");
		PAGE.append("    font-size: " + TextSizes.taqwimZoneSize + "px;");
		PAGE.append("    font-weight:bold;");
		PAGE.append("}");
		PAGE.append(".taqwim_date {");
		PAGE.append("    font-size: " + TextSizes.taqwimDateSize + "px;");
		PAGE.append("}");
		PAGE.append(".taqwim_source {");
		PAGE.append("    font-size: " + TextSizes.taqwimSourceSize + "px;");
		PAGE.append("}");
		PAGE.append(".taqwim_warning {");
		PAGE.append("    font-size: " + TextSizes.taqwimWarningSize + "px;");
		PAGE.append("}");
		PAGE.append(".taqwim_daily {");
		PAGE.append("    font-size: " + TextSizes.taqwimDailySize + "px;");
		PAGE.append("}");
		PAGE.append(".taqwim_data {");
		PAGE.append("    font-size: " + TextSizes.taqwimDataSize + "px;");
		PAGE.append("}");
		PAGE.append(".feedback_email {");
		PAGE.append("    font-size: " + TextSizes.feedbackEmailSize + "px;");
		PAGE.append("}");
		PAGE.append(".feedback_click {");
		PAGE.append("    font-size: " + TextSizes.feedbackClickSize + "px;");
		PAGE.append("}");
		PAGE.append(".about_title {");
		PAGE.append("    font-size: " + TextSizes.aboutTitleSize + "px;");
		PAGE.append("}");
		PAGE.append(".about_detail {");
		PAGE.append("    font-size: " + TextSizes.aboutDetailSize + "px;");
		PAGE.append("}");
		PAGE.append(".about_copyright {");
		PAGE.append("    font-size: " + TextSizes.aboutCopyrightSize + "px;");
		PAGE.append("}");
		PAGE.append(".ourapp_name {");
		PAGE.append("    font-size: " + TextSizes.ourappNameSize + "px;");
		PAGE.append("}");
		PAGE.append(".ourapp_click {");
		PAGE.append("    font-size: " + TextSizes.ourappClickSize + "px;");
		PAGE.append("}");
		// Reference section headings and FAQ questions reuse highlightColor in bold, so they
		// change with the theme.
		PAGE.append(".reference_section {");
		PAGE.append("    font-size: " + TextSizes.referenceSectionSize + "px;");
		PAGE.append("    color: " + ThemeConfig.instance.highlightColor + ";");
		PAGE.append("    font-weight:bold;");
		PAGE.append("}");
		PAGE.append(".reference_title {");
		PAGE.append("    font-size: " + TextSizes.referenceTitleSize + "px;");
		PAGE.append("}");
		PAGE.append(".reference_detail {");
		PAGE.append("    font-size: " + TextSizes.referenceDetailSize + "px;");
		PAGE.append("}");
		PAGE.append(".faq_question {");
		PAGE.append("    font-size: " + TextSizes.faqQuestionSize + "px;");
		PAGE.append("    color: " + ThemeConfig.instance.highlightColor + ";");
		PAGE.append("    font-weight:bold;");
		PAGE.append("}");
		PAGE.append(".faq_answer {");
		PAGE.append("    font-size: " + TextSizes.faqAnswerSize + "px;");
		PAGE.append("}");
		PAGE.append(".help_salam {");
		PAGE.append("    font-size: " + TextSizes.helpSalamSize + "px;");
		PAGE.append("}");
		PAGE.append(".help_topic {");
		PAGE.append("    font-size: " + TextSizes.helpTopicSize + "px;");
		PAGE.append("}");
		// Image rules use fixed values that do not depend on the theme, limiting images to their
		// container's width and height.
		PAGE.append("#image{}");
		PAGE.append("#image img {");
		PAGE.append("    max-width:100%;");
		PAGE.append("    max-height:100%;");
		PAGE.append("    margin:auto;");
		PAGE.append("}");
		PAGE.append("li {");
		PAGE.append("    padding-left: 0px;");
		PAGE.append("}");
		PAGE.append("#image ul {margin-left: 0; padding-left: 0;}");
		// Bold text inside font tags under #image is always "#FFF", whatever the theme.
		PAGE.append("    #image font b {");
		PAGE.append("    color: #FFF;");
		PAGE.append("}");

		// The string ends after the style element, with head still open.
		PAGE.append("</style>");

		return PAGE.toString();
	}

	/**
	 * Always throws, so the shared theme object cannot be duplicated through clone.
	 */
	@Override
	public final Object clone() throws CloneNotSupportedException {
		throw new CloneNotSupportedException();
	}
}
