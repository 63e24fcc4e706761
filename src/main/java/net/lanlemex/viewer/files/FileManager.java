package net.lanlemex.viewer.files;

import java.io.File;

import net.lanlemex.viewer.MagazineApplication;

/**
 * Owns the folder in the app's files folder where journal files are kept; creating the instance
 * makes sure it exists.
 */
public class FileManager {
    private static final String JOURNALS_FOLDER = "journals";

    private static FileManager instance;

    private FileManager() {
        File journalsFolder = new File(MagazineApplication.getInstance().getFilesDir(), JOURNALS_FOLDER);
        journalsFolder.mkdirs();
    }

    public static FileManager getInstance() {
        if (instance == null) {
            instance = new FileManager();
        }
        return instance;
    }
}
