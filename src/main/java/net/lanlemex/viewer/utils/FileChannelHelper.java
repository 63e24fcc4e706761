package net.lanlemex.viewer.utils;

import android.content.Context;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;

import net.lanlemex.viewer.BuildConfiguration;

/**
 * Reads the channel id, a decimal number, from channel.txt in the app's files folder.
 */
public class FileChannelHelper {
    private static final String CHANNEL_FILE_NAME = "channel.txt";

    private static FileChannelHelper instance;

    private int fileChannelId = Integer.MIN_VALUE;

    public static FileChannelHelper getInstance() {
        if (instance == null) {
            instance = new FileChannelHelper();
        }
        return instance;
    }

    /**
     * Integer.MIN_VALUE stays when the file is missing or holds no number.
     */
    public void parseChannelFile(Context context) {
        fileChannelId = Integer.MIN_VALUE;
        if (!BuildConfiguration.useChannelFromFile) return;
        File file = new File(context.getFilesDir(), CHANNEL_FILE_NAME);
        if (!file.exists()) return;
        try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
            fileChannelId = Integer.parseInt(reader.readLine().trim());
        } catch (Exception e) {
            Log.i("FileChannelHelper", "No channel id in " + file + ": " + e);
        }
    }

    public int getFileChannelId() {
        return fileChannelId;
    }
}
