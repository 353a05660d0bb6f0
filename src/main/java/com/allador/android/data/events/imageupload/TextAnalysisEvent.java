/*
 * Carries text analysis tags, wrapping the TextAnalysisTagsDTO body in a TextAnalysisTags object
 * when the call succeeds.
 */
package com.allador.android.data.events.imageupload;

import com.pelrevel.common.api.v2.TextAnalysisTagsDTO;
import com.allador.android.data.TextAnalysisTags;
import com.allador.android.data.events.NetworkEvent;

public class TextAnalysisEvent extends NetworkEvent<TextAnalysisTags, TextAnalysisTagsDTO> {
    @Override
    protected TextAnalysisTags handleResult(TextAnalysisTagsDTO result) {
        return new TextAnalysisTags(result);
    }
}
