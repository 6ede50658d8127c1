/*
 * Turns an article HTML fragment into a full page for a web view. processHtml wraps the fragment
 * with stylesheet and script links under filesDir, can hide the hero image, then puts a spacer div
 * and a container div around the body. Hiding the hero moves its data-params attribute into
 * wrapperAttributes, which the spacer div then carries. Added attributes stay on the instance for
 * later calls, and ignoreHtmlSpacer only affects calls made after it.
 */
package com.cydanix.library.util;

import android.content.res.Resources;

import com.cydanix.library.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;

public class HeroHtmlAdapter {

    private static final String SINGLE_QUOTE = "'";
    private static final String DATA_PARAMS = "data-params=";
    private static final String CLOSING_SECTION_DIV_TAGS = "</section></div>";
    private static final String DISPLAY_NONE_UNFORMATTED = "%1$s style=\"display: none\"";
    /**
     * %1$s and %3$s both take filesDir, so the stylesheet and the script load from the same
     * directory; %2$s takes the article.
     */
    private static final String HTML_WRAPPER_UNFORMATTED = "<html style=\"padding: 0px;background-color:transparent !important;\"><head><link rel=stylesheet href=\"file://%1$s/GameGuides.css\"/><link rel=stylesheet href=\"file:///android_asset/style.css\"/></head><body style=\"padding: 0px;\">%2$s<script src=\"file://%3$s/GameGuides.js\"></script></body></html>";
    private static final String MONKEY_PATCH_JS_SCRIPT = "<script src=\"file:///android_asset/monkeypatch.js\"></script>";

    // matches the hero image img tag; group 1 is the tag name, group 2 its data-params attribute
    private static final String PATTERN_IMG_UNFORMATTED = "<(img)[^>]+data-src=\\\"[\\s\\S]*?%s[\\s\\S]*?\\\"[\\s\\S]*?(data-params\\s*?=\\s*?(?:'.*?'|\".*?\")).*?\\/>";

    // matches the hero image figure tag; group 1 is the tag name, group 2 its data-params attribute
    private static final String PATTERN_FIGURE_UNFORMATTED = "<(figure)[^>]*>(?:.(?!</figure>))*%s(?:.(?!</figure>))*?(data-params\\s*?=\\s*?(?:'.*?'|\".*?\")).*?</figure>";
    private static final String PATTERN_DATA_PARAMS = "(data-params\\s*?=\\s*?(?:'.*?'|\".*?\"))";
    private static final Pattern PATTERN_H2 = Pattern.compile("<h2");
    private static final Pattern PATTERN_SECTION = Pattern.compile("</section>");
    private static final int SINGLE_IMAGE = 1;

    private static final int TAG_NAME_GROUP = 1;
    private static final int DATA_PARAMS_GROUP = 2;
    private String wrapperAttributes;
    private int htmlSpacerPx;

    public HeroHtmlAdapter(Resources resources) {
        // Converts the spacer dimension from pixels back to density-independent units for CSS: 96
        // px at density 2.0 gives 48.
        htmlSpacerPx = (int) ((int) resources.getDimension(R.dimen.article_top_spacer) / resources.getDisplayMetrics().density);
        wrapperAttributes = "class='media' ";
    }

    public void ignoreHtmlSpacer() {
        htmlSpacerPx = 0;
    }

    public String processHtml(String htmlData, String heroImageTitle, boolean isHeroImageLarge, String filesDir) {
        // The article is passed as an argument, not as the format string, so percent signs inside
        // it are not read as format codes.
        htmlData = String.format(HTML_WRAPPER_UNFORMATTED, filesDir, htmlData, filesDir);

        if (isHeroImageLarge) {
            htmlData = removeHeroImageFromArticle(htmlData, heroImageTitle);
        }

        // Must come after the hero removal, because the opening div reads wrapperAttributes, which
        // the removal may extend.
        return wrapWithDivTag(htmlData);
    }

    private String addClosingDivTagAfterSectionTag(String htmlData) {
        String replacement = CLOSING_SECTION_DIV_TAGS + MONKEY_PATCH_JS_SCRIPT;
        return replaceMatchingPattern(htmlData, PATTERN_SECTION, replacement);
    }

    private String addOpeningDivTagBeforeH2Tag(String htmlData) {
        // Ends with <h2 because it replaces the matched <h2; with a spacer of 48 it emits height:
        // 48px.
        String divTag = "<div style=\"width: 100%; height: " + htmlSpacerPx + "px;\" " + wrapperAttributes + "></div><div id=\"container\" style=\"width: 100%; min-height: 100%; padding: 10px 20px;\"><h2";
        return replaceMatchingPattern(htmlData, PATTERN_H2, divTag);
    }

    private void addWrapperAttribute(String attribute) {
        wrapperAttributes += " " + attribute;
    }

    private Matcher createPatternMatcher(String htmlData, String elementUnformatted, String heroImageTitle) {
        // Pattern.quote makes regex characters in the title, such as parentheses, match literally.
        String elementFormatted = String.format(elementUnformatted, Pattern.quote(heroImageTitle));
        Pattern pattern = Pattern.compile(elementFormatted);
        return pattern.matcher(htmlData);
    }

    /**
     * Removes the data-params= prefix and every single quote from the attribute text, leaving the
     * value to be parsed as a JSON array.
     */
    private String getJsonStringFrom(String dataParamsGroup) {
        return Utils.replaceEntitiesWithQuotes(dataParamsGroup)
                .replace(DATA_PARAMS, "")
                .replaceAll(SINGLE_QUOTE, "");
    }

    private boolean hasSingleImage(String dataParamsGroup) {
        String jsonString = getJsonStringFrom(dataParamsGroup);
        JSONArray imgJsonArray = Utils.toJsonArray(jsonString);

        // Only an array with exactly one entry lets the hero move; a null array or any other
        // length leaves the HTML unchanged.
        return imgJsonArray != null && imgJsonArray.length() == SINGLE_IMAGE;
    }

    private String moveDataParamsToWrapper(String tagNameGroup, String dataParamsGroup, Matcher matcher) {
        // For a figure tag this yields figure style="display: none", which then replaces the first
        // occurrence of the tag name.
        String tagNameWithDisplayNone = String.format(DISPLAY_NONE_UNFORMATTED, tagNameGroup);
        String imgTagWithoutDataParams = matcher.group().replace(dataParamsGroup, "");
        String wrappedImgTagWithDisplayNone = imgTagWithoutDataParams.replaceFirst(tagNameGroup, tagNameWithDisplayNone);

        addWrapperAttribute(dataParamsGroup);
        // replaceFirst resets the matcher and replaces its first match in the HTML it was built
        // on; quoteReplacement keeps $ and backslashes in the tag literal.
        return matcher.replaceFirst(Matcher.quoteReplacement(wrappedImgTagWithDisplayNone));
    }

    private String removeHeroImageFromArticle(String htmlData, String heroImageTitle) {
        Matcher figureTagMatcher = createPatternMatcher(htmlData, PATTERN_FIGURE_UNFORMATTED, heroImageTitle);
        Matcher imgTagMatcher = createPatternMatcher(htmlData, PATTERN_IMG_UNFORMATTED, heroImageTitle);

        // Both matchers scan the same HTML; a figure around the hero wins over a bare img, and at
        // most one tag is changed.
        if (figureTagMatcher.find()) {
            htmlData = replaceHeroImageTag(htmlData, figureTagMatcher);
        } else if (imgTagMatcher.find()) {
            htmlData = replaceHeroImageTag(htmlData, imgTagMatcher);
        }

        return htmlData;
    }

    private String replaceHeroImageTag(String htmlData, Matcher matcher) {
        String tagNameGroup = matcher.group(TAG_NAME_GROUP);
        String dataParamsGroup = matcher.group(DATA_PARAMS_GROUP);

        if (hasSingleImage(dataParamsGroup)) {
            return moveDataParamsToWrapper(tagNameGroup, dataParamsGroup, matcher);
        }
        return htmlData;
    }

    private String replaceMatchingPattern(String htmlData, Pattern pattern, String replacement) {
        Matcher matcher = pattern.matcher(htmlData);
        // Only the first match is replaced, and HTML without a match is returned unchanged.
        return matcher.find() ? matcher.replaceFirst(Matcher.quoteReplacement(replacement)) : htmlData;
    }

    private String wrapWithDivTag(String htmlData) {
        htmlData = addOpeningDivTagBeforeH2Tag(htmlData);
        htmlData = addClosingDivTagAfterSectionTag(htmlData);

        return htmlData;
    }
}
