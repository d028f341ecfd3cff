/*
 * Static helpers over Android's view translation API. They build a ViewTranslationRequest for a
 * view's AutofillId and virtual child id, store the text under the "android:text" key, and read
 * the translated value back from a response under the same key.
 */
package app.translation;

import android.view.autofill.AutofillId;
import android.view.translation.TranslationRequestValue;
import android.view.translation.TranslationResponseValue;
import android.view.translation.ViewTranslationRequest;
import android.view.translation.ViewTranslationResponse;

public abstract class TranslationUtils {

    // Intentionally does nothing.
    public static void prepareTranslation() {

    }

    public static ViewTranslationRequest.Builder createRequestBuilder(
            AutofillId autofillId,
            long virtualChildId
    ) {
        return new ViewTranslationRequest.Builder(autofillId, virtualChildId);
    }

    public static void setRequestValue(ViewTranslationRequest.Builder builder, TranslationRequestValue value) {
        // getTranslatedText reads the same key, so the two strings must be changed together.
        builder.setValue("android:text", value);
    }

    public static TranslationResponseValue getTranslatedText(ViewTranslationResponse response) {
        return response.getValue("android:text");
    }

}
