package com.beldevo.ui.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * An extension of TextView that draws its wrapped lines justified to the view width,
 * except the last line of a paragraph and the last line of the text.
 */
public class JustifyTextView extends AppCompatTextView {

    /**
     * Two spaces at the start of a line longer than three characters mark an indented line; see
     * isIndented.
     */
    public static final String INDENT = "  ";
    private int viewWidth;
    private int baselineY;

    public JustifyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    /**
     * Draw a line of text supporting justification.
     * The justification is done by drawing the characters one by one with an equal
     * extra gap between them, so that the line fills the view width.
     *
     * @param canvas    canvas to draw on
     * @param lineStart offset of the line in the text
     * @param line      text of the line
     * @param lineWidth natural width of the line
     */
    private void drawJustifiedLine(Canvas canvas, int lineStart, String line, float lineWidth) {
        int wordPosition;
        float spaceLen;
        float xPos;
        float wordLen;
        float ssLen;
        wordPosition = 0;

        xPos = 0.0f;

        // an indented line: draw the indent and drop its two characters
        if (isIndented(lineStart, line)) {
            canvas.drawText(INDENT, 0, baselineY, getPaint());
            xPos = xPos + StaticLayout.getDesiredWidth(INDENT, getPaint());
            // The two indent characters are dropped, so drawing resumes with the character after
            // the indent.
            line = line.substring(INDENT.length());
        }

        // The gap count is one less than the character count, so the last character sits flush
        // with the right edge. A one-character line gives zero and a division by zero, which in
        // float yields an infinite or NaN gap.
        int spCount = line.length() - 1;
        // two leading ideographic spaces are drawn together, without extra gap
        if (line.length() > 2 && line.charAt(0) == '\u3000' && line.charAt(1) == '\u3000') {
            // The loop starts after the two ideographic spaces so they get no extra gap, though
            // spCount still counts them.
            wordPosition = 2;

            String subString = line.substring(0, 2);
            ssLen = StaticLayout.getDesiredWidth(subString, getPaint());
            canvas.drawText(subString, xPos, baselineY, getPaint());
            xPos = xPos + ssLen;
        }

        // Extra gap per character boundary. With viewWidth 300, lineWidth 250 and 11 characters:
        // 50 / 10 = 5 pixels after each character. A negative value squeezes the line.
        spaceLen = (viewWidth - lineWidth) / spCount;

        // draw every remaining character followed by the extra gap
        for (int i = wordPosition; i < line.length(); i++) {
            String subString = String.valueOf(line.charAt(i));
            wordLen = StaticLayout.getDesiredWidth(subString, getPaint());
            canvas.drawText(subString, xPos, baselineY, getPaint());
            // The natural width of each character plus the shared gap moves the pen. Kerning
            // between characters is lost because each is measured alone.
            xPos = xPos + (wordLen + spaceLen);
        }


    }

    /**
     * Check if a line of text is indented, as Paragraphs are.
     * A line longer than three characters whose first two characters are spaces
     * is considered an indented line.
     *
     * @param lineStart offset of the line in the text
     * @param line      text of the line
     * @return {@code true} if the line is indented, false otherwise.
     */
    private boolean isIndented(int lineStart, String line) {
        // lineStart is not used; the test looks only at the line text.
        if (line.length() > 3 && line.charAt(0) == ' ' && line.charAt(1) == ' ') {
            return true;
        }
        return false;
    }

    /**
     * Determines whether a line of text should be justified.
     * Justification will be applied to all non-empty lines, except to those ending with a newline character.
     *
     * @param line text of the line
     * @return {@code true} if line should be justified, {@code false} otherwise.
     */
    private boolean shouldJustify(String line) {
        // A line ending in a newline closes a paragraph and is drawn unjustified, as is a null or
        // empty line.
        if (line == null || line.length() == 0 || line.charAt(line.length() - 1) == '\n') {
            return false;
        }
        return true;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

    }


    @Override
    protected void onDraw(Canvas canvas) {

        TextPaint paint = getPaint();
        paint.setColor(getCurrentTextColor());
        paint.drawableState = getDrawableState();

        // viewWidth and baselineY are fields so drawJustifiedLine can reach them; they are reset
        // on every draw.
        viewWidth = getMeasuredWidth();
        final String text = getText().toString();
        baselineY = 0;

        // The first baseline is put at the text size from the top, ignoring padding and the
        // layout's own line positions.
        baselineY = baselineY + (int) (getTextSize());

        Layout layout = getLayout();

        // getLayout can be null before the first layout pass; nothing is drawn then.
        if (layout == null) return; //if no such layout is generated,return

        Paint.FontMetrics fontMetrics = paint.getFontMetrics();

        // Ceil descent-ascent multiplied by line spacing multiplier
        // to get line height.
        int lineHeight = (int) Math.ceil(fontMetrics.descent - fontMetrics.ascent);
        // Line step is font height times the spacing multiplier plus the added spacing. With
        // ascent -20, descent 5, multiplier 1.2 and add 0: ceil(25) * 1.2 = 30.
        int lineSpacingHeight = (int) (lineHeight * layout.getSpacingMultiplier() + layout.getSpacingAdd());


        // for each line of text, justify and draw the line.
        for (int i = 0; i < layout.getLineCount(); ++i) {
            int lineStart = layout.getLineStart(i);
            int lineEnd = layout.getLineEnd(i);
            // Measured from the full text and the line offsets, so the width includes a trailing
            // newline or space the layout kept on the line.
            float lineWidth = StaticLayout.getDesiredWidth(text, lineStart, lineEnd, getPaint());
            String line = text.substring(lineStart, lineEnd);


            // The final line is never justified even if it does not end with a newline.
            if (i < layout.getLineCount() - 1) {
                // if the line is to be justified, then justify, else just draw normally
                if (shouldJustify(line)) {
                    drawJustifiedLine(canvas, lineStart, line, lineWidth);
                } else {
                    // not to be justified last line of paragraph
                    canvas.drawText(line, 0, baselineY, paint);
                }
            } else {
                // the last line of text in this textView, do not justify
                // just draw the text
                canvas.drawText(line, 0, baselineY, paint);
            }


            // Every line advances by the same step, so spans with a different size do not change
            // line height.
            baselineY = baselineY + lineSpacingHeight;
        }
    }
}
