/*
 * Reads each archive as one forward-only zip stream; a jar entry is read by a second zip stream
 * over those same bytes, so nothing is unpacked to disk first. Copies replace existing files, so a
 * path found in two archives keeps whichever the directory listing gave last.
 */
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Build helper: Maven puts no AAR on a class path. For each AAR in args[0] this copies the contents
 * of classes.jar and libs/*.jar into the class output args[1], and its res/ into args[0]/NAME/res.
 */
public class Unaar {
    public static void main(String[] args) throws IOException {
        try (DirectoryStream<Path> aars = Files.newDirectoryStream(Paths.get(args[0]), "*.aar")) {
            for (Path aar : aars) {
                // replace drops every ".aar" in the name: "player.aar" gives "player", the folder
                // under args[0] that receives its res/ files.
                String name = aar.getFileName().toString().replace(".aar", "");
                try (ZipInputStream zip = new ZipInputStream(Files.newInputStream(aar))) {
                    for (ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
                        String path = entry.getName();
                        if (path.equals("classes.jar") || path.matches("libs/[^/]+\\.jar")) {
                            // Left unclosed because closing it would close the archive stream too;
                            // its reads stop at the end of the jar entry, and the outer
                            // getNextEntry skips whatever it left unread.
                            ZipInputStream jar = new ZipInputStream(zip);
                            for (ZipEntry inner; (inner = jar.getNextEntry()) != null; ) {
                                if (!inner.isDirectory()) {
                                    copy(jar, Paths.get(args[1], inner.getName()));
                                }
                            }
                        } else if (path.startsWith("res/") && !entry.isDirectory()) {
                            copy(zip, Paths.get(args[0], name, path));
                        }
                    }
                }
            }
        }
    }

    private static void copy(InputStream in, Path to) throws IOException {
        Files.createDirectories(to.getParent());
        Files.copy(in, to, StandardCopyOption.REPLACE_EXISTING);
    }
}
