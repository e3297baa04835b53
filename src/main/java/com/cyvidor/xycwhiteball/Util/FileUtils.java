package com.cyvidor.xycwhiteball.Util;

import com.cyvidor.xycwhiteball.AD.MyApp;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class FileUtils {

    /** Writes the text to the file name in the app's files; returns its path. */
    public static String saveAPPFile(String name, String text) {
        File file = new File(MyApp.getContext().getFilesDir(), name);
        try {
            Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file.getAbsolutePath();
    }

    /** The file's text, or "" when it can't be read. */
    public static String readFileToString(File file) {
        try {
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return "";
        }
    }
}
