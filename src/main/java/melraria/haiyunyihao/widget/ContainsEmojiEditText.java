package melraria.haiyunyihao.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.AttributeSet;
import android.widget.Toast;

import java.util.Arrays;

import util.T;

/**
 * Text field that does not take emoji: typed or pasted emoji are dropped with a hint.
 */
public class ContainsEmojiEditText extends AppCompatEditText {

    public ContainsEmojiEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        InputFilter[] filters = Arrays.copyOf(getFilters(), getFilters().length + 1);
        filters[filters.length - 1] = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                StringBuilder kept = new StringBuilder();
                for (int i = start; i < end; i++) {
                    char c = source.charAt(i);
                    // Emoji are outside the basic plane (surrogate pairs) or in the symbol blocks.
                    if (!Character.isSurrogate(c) && !(c >= 0x2600 && c <= 0x27BF)) {
                        kept.append(c);
                    }
                }
                if (kept.length() == end - start) {
                    return null;
                }
                T.mustShow(getContext(), "不支持输入表情", Toast.LENGTH_SHORT);
                return kept.toString();
            }
        };
        // Kept beside the filters from the layout, such as maxLength.
        setFilters(filters);
    }
}
