/*
 * Returns the shared GistEditorSerializer.INSTANCE; nothing is built per call.
 */
package app.nav;

import kotlinx.serialization.KSerializer;

public final class GistEditorCompanion {

    public final KSerializer serializer() {
        return GistEditorSerializer.INSTANCE;
    }
}
