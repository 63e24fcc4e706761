/*
 * Immutable pair of a journal's display caption and its archive file name, both fixed at
 * construction.
 */
package net.lanlemex.viewer.data.model.server;

/**
 * A journal from the server.
 */
public class Journal {
    private final String caption;
    private final String archiveName;

    public Journal(String caption, String archiveName) {
        this.caption = caption;
        this.archiveName = archiveName;
    }

    public String getCaption() {
        return caption;
    }

    public String getArchiveName() {
        return archiveName;
    }
}
