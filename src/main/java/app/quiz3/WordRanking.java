/*
 * Builds, once at class load, a fixed table of phonetic symbols, each paired with a Chinese
 * pronunciation hint. From it the class derives a search-order list, a symbol-to-position map, a
 * symbol-to-hint map and a set of characters to skip. tokenize then splits a transcription string
 * against these tables, collecting the recognised symbols and any characters it could not match.
 * All tables are static and filled before tokenize can run, so callers need no setup step.
 */
package app.quiz3;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class WordRanking {

    /**
     * Every symbol in declaration order; indexBySymbol and descriptionBySymbol are both derived by
     * iterating this list.
     */
    public static final List<PhonemeHint> phonemes;

    /**
     * Search order used by tokenize: at each position the first entry whose token starts there
     * wins, so a multi-character symbol such as tʃ is only taken whole if it comes before t in
     * this list.
     */
    public static final List<PhonemeHint> phonemesLongestFirst;

    /**
     * Maps each token to its zero-based position in phonemes, for example θ to 0 and tʃ to 5.
     */
    public static final Map<String, Integer> indexBySymbol;

    /**
     * Token to hint text, iterated in phonemes order because a LinkedHashMap keeps insertion
     * order.
     */
    public static final LinkedHashMap<String, String> descriptionBySymbol;

    /**
     * Characters tokenize steps over without recording them as symbols or as unmatched input.
     */
    public static final Set<Character> delimiters;

    static {
        PhonemeHint[] phonemeHintArr = {new PhonemeHint("θ", "θ 咬舌音：舌尖轻放上下齿间，送气不振动"), new PhonemeHint("ð", "ð 咬舌音：舌尖轻放上下齿间，声带振动"), new PhonemeHint("ŋ", "ŋ 鼻音：舌根抬起，声音从鼻腔出来"), new PhonemeHint("ʃ", "ʃ 清辅音：嘴唇微撅，气流从舌面送出"), new PhonemeHint("ʒ", "ʒ 浊辅音：口型同 ʃ，声带振动"), new PhonemeHint("tʃ", "tʃ 破擦音：先挡住气流再放开，一口气读出"), new PhonemeHint("dʒ", "dʒ 破擦音：口型同 tʃ，声带振动"), new PhonemeHint("æ", "æ 大口元音：嘴张大，舌位低，声音短"), new PhonemeHint("ʌ", "ʌ 短元音：嘴放松半开，声音短而轻"), new PhonemeHint("ɒ", "ɒ 短元音：嘴张大，嘴唇略圆"), new PhonemeHint("ɔː", "ɔː 长元音：嘴唇收圆，声音拉长"), new PhonemeHint("ɜː", "ɜː 长元音：嘴半开，舌头放平，声音拉长"), new PhonemeHint("eɪ", "eɪ 双元音：从 e 滑到 ɪ，前重后轻"), new PhonemeHint("aɪ", "aɪ 双元音：从 a 滑到 ɪ，前重后轻"), new PhonemeHint("ɔɪ", "ɔɪ 双元音：从 ɔ 滑到 ɪ，前重后轻"), new PhonemeHint("əʊ", "əʊ 双元音：从 ə 滑到 ʊ，前重后轻"), new PhonemeHint("aʊ", "aʊ 双元音：从 a 滑到 ʊ，前重后轻"), new PhonemeHint("ɪə", "ɪə 双元音：从 ɪ 滑到 ə，前重后轻"), new PhonemeHint("eə", "eə 双元音：从 e 滑到 ə，前重后轻"), new PhonemeHint("ʊə", "ʊə 双元音：从 ʊ 滑到 ə，前重后轻"), new PhonemeHint("ɪ", "ɪ 短元音：嘴微开，舌头放松，声音短"), new PhonemeHint("ʊ", "ʊ 短元音：嘴唇略圆，声音短促"), new PhonemeHint("ə", "ə 弱读音：轻轻带过，不要重读"), new PhonemeHint("iː", "iː 长元音：嘴角拉开，声音拉长"), new PhonemeHint("uː", "uː 长元音：嘴唇收圆突出，声音拉长"), new PhonemeHint("ɑː", "ɑː 长元音：嘴张大，声音拉长"), new PhonemeHint("e", "e 短元音：嘴半开，声音短促"), new PhonemeHint("i", "i 短元音：嘴角向两边，声音短"), new PhonemeHint("u", "u 短元音：嘴唇收圆，声音短促"), new PhonemeHint("ɑ", "ɑ 元音：嘴张大，声音短"), new PhonemeHint("ɔ", "ɔ 元音：嘴唇收圆，声音短"), new PhonemeHint("ɜ", "ɜ 元音：嘴半开，舌头放平"), new PhonemeHint("a", "a 元音：嘴张大，声音短"), new PhonemeHint("r", "r 卷舌音：舌尖向后卷，不碰上颚"), new PhonemeHint("l", "l 舌侧音：舌尖抵上齿龈，气流从舌侧出"), new PhonemeHint("w", "w 半元音：嘴唇收圆，快速滑向元音"), new PhonemeHint("j", "j 半元音：舌面抬高，快速滑向元音"), new PhonemeHint("h", "h 清辅音：轻轻送气，声带不振动"), new PhonemeHint("v", "v 浊辅音：上齿轻触下唇，声带振动"), new PhonemeHint("f", "f 清辅音：上齿轻触下唇，轻轻送气"), new PhonemeHint("z", "z 浊辅音：口型同 s，声带振动"), new PhonemeHint("s", "s 清辅音：舌尖靠近上齿龈，气流从缝隙出"), new PhonemeHint("m", "m 鼻音：双唇闭拢，声音从鼻腔出来"), new PhonemeHint("n", "n 鼻音：舌尖抵上齿龈，声音从鼻腔出来"), new PhonemeHint("p", "p 清辅音：双唇闭紧再放开，送气"), new PhonemeHint("b", "b 浊辅音：双唇放开，声带振动"), new PhonemeHint("t", "t 清辅音：舌尖抵上齿龈再放开，送气"), new PhonemeHint("d", "d 浊辅音：舌尖抵上齿龈再放开，声带振动"), new PhonemeHint("k", "k 清辅音：舌根抵软腭再放开，送气"), new PhonemeHint("\u0261", "\u0261 浊辅音：舌根放开，声带振动")};
        phonemes = I3.n_2.s0(phonemeHintArr);
        phonemesLongestFirst = I3.p_2.Z0(phonemes, new WordLengthComparator(1));
        Iterable iterable = phonemes;
        ArrayList arrayList = new ArrayList(I3.q_2.t0(iterable, 10));
        Iterator it = iterable.iterator();
        // Running index paired with each token below, starting at 0 for the first entry.
        int i = 0;
        while (it.hasNext()) {
            Object next = it.next();
            int nextIndex = i + 1;
            if (i < 0) {
                i3.r.q0();
                throw null;
            }
            arrayList.add(new H3.g_2(((PhonemeHint) next).token, Integer.valueOf(i)));
            i = nextIndex;
        }
        indexBySymbol = I3.B_2.o0(arrayList);
        Iterable iterable2 = phonemes;
        int capacity = I3.B_2.h0(I3.q_2.t0(iterable2, 10));
        // The capacity is floored at 16, so a small computed size never drops below that.
        LinkedHashMap linkedHashMap = new LinkedHashMap(capacity >= 16 ? capacity : 16);
        for (Object obj : iterable2) {
            PhonemeHint phonemeHint = (PhonemeHint) obj;
            linkedHashMap.put(phonemeHint.token, phonemeHint.hint);
        }
        descriptionBySymbol = linkedHashMap;
        Character[] chArr = new Character[14];
        chArr[0] = '/';
        chArr[1] = '[';
        chArr[2] = ']';
        chArr[3] = '(';
        chArr[4] = ')';
        chArr[5] = ',';
        chArr[6] = ';';
        chArr[7] = '-';
        chArr[8] = ' ';
        chArr[9] = '\t';
        chArr[10] = '\n';
        chArr[11] = '\'';
        chArr[12] = (char) 712;
        chArr[13] = (char) 716;
        delimiters = I3.G_2.V(chArr);
    }

    /**
     * Returns the unmatched characters, with duplicates kept and in order, and the distinct
     * matched tokens in first-seen order. Example, assuming phonemesLongestFirst holds the same
     * entries as phonemes: "/kæk x/" skips both slashes and the space, matches k, æ and k again
     * (the set keeps one k), and records x as unmatched, giving [x] and {k, æ}. An empty string
     * gives two empty collections, and a null string throws on length().
     */
    public static final PhoneticBreakdown tokenize(String phonetic) {
        LinkedHashSet linkedHashSet = new LinkedHashSet();
        ArrayList arrayList = new ArrayList();
        int i = 0;
        // Delimiters are skipped; otherwise the first phoneme matching at this position is taken,
        // or the character is recorded as unmatched.
        while (i < phonetic.length()) {
            char ch = phonetic.charAt(i);
            if (delimiters.contains(Character.valueOf(ch))) {
                i++;
            } else {
                Object obj;
                Iterator it = phonemesLongestFirst.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        obj = null;
                        break;
                    }
                    obj = it.next();
                    if (phonetic.startsWith(((PhonemeHint) obj).token, i)) {
                        break;
                    }
                }
                PhonemeHint phonemeHint = (PhonemeHint) obj;
                if (phonemeHint != null) {
                    String token = phonemeHint.token;
                    linkedHashSet.add(token);
                    // Jumping by the full token length keeps a two-character match such as ɔː from
                    // being rescanned at its second character.
                    i += token.length();
                } else {
                    // Each unmatched character is stored as its own one-character string, and the
                    // scan moves on by one.
                    arrayList.add(String.valueOf(ch));
                    i++;
                }
            }
        }
        return new PhoneticBreakdown(arrayList, I3.p_2.e1(linkedHashSet));
    }
}
