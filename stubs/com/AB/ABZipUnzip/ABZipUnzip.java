// Stand-in for the ABZipUnzip library: extracts a ZIP file with java.util.zip.
package com.AB.ABZipUnzip;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class ABZipUnzip {

	/** Extracts every entry of zipFile under destDir (created if missing), overwriting files that exist. */
	public void ABUnzip(String zipFile, String destDir) throws IOException {
		try (ZipInputStream zin = new ZipInputStream(new FileInputStream(zipFile))) {
			byte[] buf = new byte[8192];
			ZipEntry e;
			while ((e = zin.getNextEntry()) != null) {
				File target = new File(destDir, e.getName());
				if (e.isDirectory()) {
					target.mkdirs();
					continue;
				}
				target.getParentFile().mkdirs();
				try (OutputStream out = new FileOutputStream(target)) {
					int n;
					while ((n = zin.read(buf)) > 0)
						out.write(buf, 0, n);
				}
			}
		}
	}
}
