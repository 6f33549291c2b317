/*
 * Extracts a zip archive that already sits inside the target folder into an unzip subfolder of
 * that folder. unzipFile reads the entries one by one with ZipInputStream, creating directories
 * and copying file bytes through a reused 1 MB buffer. ensureInsideFolder checks every entry's
 * canonical path first. The isUpdate flag selects overwrite mode; without it, entries already on
 * disk are kept.
 */
package com.galvitia.mapview;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class ZipUtils {

    /**
     * 解压缩一个文件
     *
     * @param zipFile
     *            压缩文件
     * @param folderPath
     *            解压缩的目标目录
     * @throws IOException
     *             当解压缩过程出错时抛出
     */
    public static void unzipFile(Context con, String zipFile, String folderPath, boolean isUpdate) throws IOException {
        // The folder is created if it is missing, and the archive is looked up inside it as
        // folderPath plus "/" plus zipFile.
        File desDir = new File(folderPath);

        if (!desDir.exists()) {
            Log.v("ID", "file not exists");
            desDir.mkdirs();
        } else {
            Log.v("ID", "file was exists");
        }

        File file = new File(folderPath + "/" +
                zipFile);
        // A missing archive is only logged, and the method returns with nothing extracted and no
        // exception.
        if(!file.exists())
        {
            Log.v("ID", "fileHtml not exists");
        }
        else
        {
            Log.v("ID", "fileHtml was exists");


            FileInputStream fis = null;
            ZipInputStream zis = null;

            fis = new FileInputStream(file);

            zis = new ZipInputStream(fis);
            ZipEntry zipEntry = null;

            zipEntry = zis.getNextEntry();
            byte[] buffer = new byte[1024 * 1024];
            while (zipEntry != null)
            {
                if (zipEntry.isDirectory()) {

                    // Entry names go under folderPath/unzip; for example, entry img/a.png in
                    // folder /data/x becomes /data/x/unzip/img/a.png.
                    File entryDir = new File(folderPath + "/unzip" + File.separator+zipEntry.getName());
                    // The check runs before anything is created, so a name such as ../other that
                    // resolves outside unzip throws IOException and stops extraction.
                    ensureInsideFolder(new File(folderPath + "/unzip"), entryDir, zipEntry.getName());
                    if(!isUpdate)
                    {
                        if(entryDir.exists())
                        {

                        }
                        else
                        {
                            entryDir.mkdir();
                        }
                    }
                    else
                    {
                        entryDir.mkdir();
                    }

                } else {


                    File entryFile = new File(folderPath + "/unzip" + File.separator+zipEntry.getName());
                    ensureInsideFolder(new File(folderPath + "/unzip"), entryFile, zipEntry.getName());
                    entryFile.getParentFile().mkdirs();
                    // In non-update mode, an existing file is skipped without reading its bytes;
                    // getNextEntry then skips the rest of that entry.
                    if(!isUpdate)
                    {
                        if(entryFile.exists())
                        {

                        }
                        else
                        {
                            entryFile.createNewFile();

                            FileOutputStream fos = new FileOutputStream(entryFile);

                            int i;
                            while ((i = zis.read(buffer)) > 0) {
                                fos.write(buffer, 0, i);
                            }

                            fos.close();
                        }
                    }
                    else
                    {
                        // Update mode overwrites: createNewFile does nothing for an existing file,
                        // and FileOutputStream truncates it.
                        entryFile.createNewFile();

                        FileOutputStream fos = new FileOutputStream(entryFile);

                        int i;
                        while ((i = zis.read(buffer)) > 0) {
                            fos.write(buffer, 0, i);
                        }

                        fos.close();
                    }



                }

                zipEntry = zis.getNextEntry();

            }

            zis.close();


        }
    }

    /**
     * Canonical paths resolve .. and symbolic links. The target must equal baseDir or start with
     * baseDir plus the separator, which keeps a sibling such as unzip2 from matching unzip.
     */
    private static void ensureInsideFolder(File baseDir, File target, String entryName) throws IOException {
        String basePath = baseDir.getCanonicalPath();
        String targetPath = target.getCanonicalPath();
        if (!targetPath.equals(basePath) && !targetPath.startsWith(basePath + File.separator)) {
            throw new IOException("Zip entry is outside the target directory: " + entryName);
        }
    }

}
