package app.quiz;

import static org.junit.Assert.assertEquals;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import quiz.PinyinSpan;
import quiz.QuizItem;
import quiz.SessionJsonCodec;

@RunWith(RobolectricTestRunner.class)
public class PinyinConverterTest {
    @Test
    public void longestPhraseWinsAndItemsGetPinyin() {
        List spans = PinyinConverter.toPinyinTokens("他是一个老师!");
        assertEquals(6, spans.size());
        PinyinSpan yi = (PinyinSpan) spans.get(2);
        assertEquals(2, yi.index);
        assertEquals("yí", yi.pinyin);
        assertEquals("shī", ((PinyinSpan) spans.get(5)).pinyin);

        QuizItem item = SessionJsonCodec.parseItem("{\"questionId\":\"q-pinyin-1\",\"prompt\":\"你好\",\"options\":[\"红色\",\"3\"],"
                + "\"answerIndex\":0,\"difficulty\":\"easy\",\"points\":1,\"timeLimitSec\":30}");
        QuizItem normalized = PinyinConverter.normalizeItem(item);
        assertEquals(2, normalized.promptPinyin.size());
        assertEquals("hóng", ((PinyinSpan) ((List) normalized.optionPinyin.get(0)).get(0)).pinyin);
        assertEquals(0, ((List) normalized.optionPinyin.get(1)).size());
    }

    /** A phrase holding 一 or 不 leaves their tones to the rules: 一 after 十 keeps yī, 不 between a repeated character is toneless. */
    @Test
    public void yiAndBuInPhrasesTakeTheirTonesFromTheRules() {
        assertEquals("yī", ((PinyinSpan) PinyinConverter.toPinyinTokens("十一个").get(1)).pinyin);
        assertEquals("bu", ((PinyinSpan) PinyinConverter.toPinyinTokens("是不是").get(1)).pinyin);
    }

    /** Number words: 一 keeps yī after 第 and after a single 十, 百, 千 or 万, and otherwise takes its tone from the next syllable. */
    @Test
    public void numberWordsGoThroughTheYiRule() {
        assertEquals("dì yī gè", readings("第一个"));
        assertEquals("yì bǎi líng yī", readings("一百零一"));
        assertEquals("yì bǎi yī shí", readings("一百一十"));
        assertEquals("yì qiān yī bǎi", readings("一千一百"));
        assertEquals("yí wàn yī qiān", readings("一万一千"));
    }

    /** A phrase's reading beats its characters' own, as the seed banks need: 都 is dū in 首都 and dōu alone, 上 toneless in 早上, 里 and 个 after 哪. */
    @Test
    public void aPhraseReadingBeatsTheSingleCharacterReadings() {
        assertEquals("zhōng guó de shǒu dū shì nǎ li", readings("中国的首都是哪里？"));
        assertEquals("nǎ ge dòng wù huì fēi", readings("哪个动物会飞？"));
        assertEquals("hé dōu bǐ dà", readings("6 和 9 都比 5 大。"));
        assertEquals("zǎo shang hǎo", readings("早上好"));
    }

    private static String readings(String text) {
        StringBuilder joined = new StringBuilder();
        for (Object span : PinyinConverter.toPinyinTokens(text)) {
            joined.append(joined.length() == 0 ? "" : " ").append(((PinyinSpan) span).pinyin);
        }
        return joined.toString();
    }
}
