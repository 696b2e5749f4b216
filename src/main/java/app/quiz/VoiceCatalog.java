/*
 * Lists the selectable Chinese and English read-aloud voices and looks one up by id.
 */
package app.quiz;

import collections.ArrayUtils;
import collections.ListUtils;
import text.regex.NumberParser;
import text.regex.StringUtils;

import java.util.List;

/**
 * 朗读可选的中文与英文 voice。
 */
public abstract class VoiceCatalog {

    public static final List<VoiceInfo> chineseVoices = ArrayUtils.asList(new VoiceInfo[]{new VoiceInfo("zh-CN-XiaoxiaoNeural", "Female", "zh-CN"), new VoiceInfo("zh-CN-YunxiNeural", "Male", "zh-CN"), new VoiceInfo("zh-CN-XiaoyanNeural", "Female", "zh-CN"), new VoiceInfo("zh-CN-YunxiaNeural", "Male", "zh-CN")});

    public static final List<VoiceInfo> englishVoices = ArrayUtils.asList(new VoiceInfo[]{new VoiceInfo("en-US-JennyNeural", "Female", "en-US"), new VoiceInfo("en-US-GuyNeural", "Male", "en-US")});

    /** @return 对应 voice；id 为空或不在列表中时返回 null。 */
    public static VoiceInfo findVoice(String id) {
        // The id is trimmed and null is treated as empty. The compare ignores case, so "
        // en-us-jennyneural " still finds the JennyNeural entry. Chinese voices are searched
        // before English ones, and the first match wins.
        String idText = id != null ? StringUtils.trim(id).toString() : null;
        if (idText == null) {
            idText = "";
        }
        List toFind = ListUtils.plus(chineseVoices, englishVoices);
        for (int i = 0, size = toFind.size(); i < size; i++) {
            VoiceInfo element = (VoiceInfo) toFind.get(i);
            if (NumberParser.equalsIgnoreCase(element.id, idText)) {
                return element;
            }
        }
        return null;
    }

}
