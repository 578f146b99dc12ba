/*
 * Prepares Android library archives and resources so a plain Maven build can compile and test the
 * app. main runs straight through: it reads the resolved AAR list, then unpacks jars and res trees
 * unless a size stamp matches the last run. After that it rebuilds the rewritten res copies and
 * calls aapt only when unpacking happened, the resource APK is missing, or an app source is newer
 * than it. Service files from every jar gather in one map, filled by extractJar and written once
 * after unpacking. aapt also receives a generated tree of id declarations built by writeIds from
 * the rewritten copies.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build step run by Maven at generate-sources (a single-file Java program, started without a compile step).
 * 1. Unpacks each resolved AAR in target/aars (target/aars.txt lists them): classes.jar and libs/*.jar go into target/classes, res/ into target/aarprep/res.
 * 2. Rewrites the copies of the res trees where Debian's aapt v1 can't read them (see BUILD.md section 3).
 * 3. Runs aapt for the app's res plus the libraries' res: R.java with final ids for the app and each library
 *    package, and target/resources.ap_ for Robolectric.
 * 4. Writes com/android/tools/test_config.properties into target/test-classes for Robolectric.
 * Usage: java tools/AarPrep.java <project dir>
 */
public class AarPrep {
    /**
     * Given to aapt with -I so that android: resources and attributes resolve.
     */
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    /**
     * Library packages moved ahead of all other libraries, in this order; a package not found in
     * libRes is skipped.
     */
    static final List<String> FIRST = List.of("com.google.android.material", "androidx.appcompat");

    public static void main(String[] args) throws Exception {
        // The path is made absolute because the manifest and APK paths written into
        // test_config.properties must work from any working directory.
        Path base = Paths.get(args.length > 0 ? args[0] : ".").toAbsolutePath();
        Path target = base.resolve("target");
        Path aars = target.resolve("aars");
        Path classes = target.resolve("classes");
        Path prep = target.resolve("aarprep");
        Path rDir = target.resolve("generated-sources/r");
        Files.createDirectories(classes);
        Files.createDirectories(prep);

        // Only the AARs of this resolution (target/aars.txt lines "group:artifact:aar:version:scope").
        Set<String> resolved = new HashSet<>();
        // Lines with fewer than four fields, or a type other than aar, are ignored; e.g.
        // "g:a:aar:v:compile" becomes "g.a-v.aar", the file name looked for in target/aars.
        for (String line : Files.readAllLines(target.resolve("aars.txt"))) {
            String[] f = line.trim().split(":");
            if (f.length >= 4 && f[2].equals("aar")) resolved.add(f[0] + "." + f[1] + "-" + f[3] + ".aar");
        }
        List<Path> aarFiles;
        try (Stream<Path> s = Files.list(aars)) {
            // Sorting fixes the order of the stamp, of libRes and of class overwrites between
            // runs.
            aarFiles = s.filter(p -> resolved.contains(p.getFileName().toString())).sorted().collect(Collectors.toList());
        }
        // Each AAR contributes its name and byte size, so a changed set or size forces a fresh
        // unpack, while a replacement of equal size does not.
        String stamp = aarFiles.stream().map(p -> p.getFileName() + ":" + p.toFile().length())
                .collect(Collectors.joining("\n"));
        Path stampFile = prep.resolve("aars.stamp");
        Path classStamp = classes.resolve(".aarprep");
        // Both stamps must exist: the marker inside target/classes disappears when classes are
        // cleaned, which forces a re-unpack even if the aarprep stamp survives.
        boolean unpacked = Files.exists(stampFile) && Files.exists(classStamp)
                && Files.readString(stampFile).equals(stamp);

        // package name -> res dir, in AAR order
        Map<String, Path> libRes = new LinkedHashMap<>();
        // Service files with the same name from different jars are concatenated here instead of
        // the last jar overwriting the others; TreeMap keeps the write order sorted.
        Map<String, StringBuilder> services = new TreeMap<>();
        for (Path aar : aarFiles) {
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            Path resOut = prep.resolve("res").resolve(name);
            String pkg = null;
            try (ZipFile zip = new ZipFile(aar.toFile())) {
                ZipEntry manifest = zip.getEntry("AndroidManifest.xml");
                if (manifest != null) {
                    String text = new String(zip.getInputStream(manifest).readAllBytes(), StandardCharsets.UTF_8);
                    // The package comes from the first package="..." in the manifest text; with no
                    // manifest or no match, pkg stays null and the AAR's res is left out of
                    // libRes.
                    Matcher m = Pattern.compile("package\\s*=\\s*\"([^\"]+)\"").matcher(text);
                    if (m.find()) pkg = m.group(1);
                }
                // libRes is filled even when already unpacked, because the aapt step needs it; the
                // continue below skips only extraction.
                boolean hasRes = zip.stream().anyMatch(e -> !e.isDirectory() && e.getName().startsWith("res/"));
                if (hasRes && pkg != null) libRes.put(pkg, resOut);
                if (unpacked) continue;
                if (hasRes) {
                    // Clearing first removes files left from an earlier version of the same AAR.
                    deleteTree(resOut);
                    for (ZipEntry e : Collections.list(zip.entries())) {
                        if (e.isDirectory() || !e.getName().startsWith("res/")) continue;
                        // substring(4) strips "res/", so res/values/x.xml lands at
                        // resOut/values/x.xml.
                        Path out = resOut.resolve(e.getName().substring(4));
                        Files.createDirectories(out.getParent());
                        try (InputStream in = zip.getInputStream(e)) {
                            Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
                        }
                    }
                }
                for (ZipEntry e : Collections.list(zip.entries())) {
                    String n = e.getName();
                    // A class present in several AARs ends up as the copy from the last AAR in
                    // sorted order.
                    if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                        try (InputStream in = zip.getInputStream(e)) {
                            extractJar(in, classes, services);
                        }
                    }
                }
            }
        }
        if (!unpacked) {
            for (Map.Entry<String, StringBuilder> e : services.entrySet()) {
                Path out = classes.resolve("META-INF/services").resolve(e.getKey());
                Files.createDirectories(out.getParent());
                Files.writeString(out, e.getValue().toString());
            }
            // The stamps are written last, so a failure partway leaves no stamp and the next run
            // unpacks again.
            Files.writeString(stampFile, stamp);
            Files.writeString(classStamp, "unpacked");
        }

        // Res trees in priority order: the app first, then material and appcompat, then the others.
        Path appRes = base.resolve("src/main/res");
        Path manifest = base.resolve("src/main/AndroidManifest.xml");
        Path fixed = prep.resolve("fixed");
        Path apk = target.resolve("resources.ap_");
        // Directories count too, so adding or removing a file in them also updates the time.
        long newest = newestTime(appRes, manifest, base.resolve("src/main/assets"));
        if (!unpacked || !Files.exists(apk) || Files.getLastModifiedTime(apk).toMillis() < newest) {
            List<String> order = new ArrayList<>();
            // e.g. libRes keys [androidx.core, androidx.appcompat, com.google.android.material]
            // give order [com.google.android.material, androidx.appcompat, androidx.core].
            for (String p : FIRST) if (libRes.containsKey(p)) order.add(p);
            for (String p : libRes.keySet()) if (!order.contains(p)) order.add(p);
            // The rewritten copies are rebuilt from scratch on each aapt run.
            deleteTree(fixed);
            List<Path> trees = new ArrayList<>();
            if (Files.isDirectory(appRes)) trees.add(copyFixed(appRes, fixed.resolve("app")));
            for (String p : order) trees.add(copyFixed(libRes.get(p), fixed.resolve(p)));
            Path ids = fixed.resolve("aarprep-ids");
            // The ids are collected after copying, so they come from the rewritten trees.
            writeIds(trees, ids.resolve("values/aarprep_ids.xml"));

            deleteTree(rDir);
            Files.createDirectories(rDir);
            // --auto-add-overlay lets a later -S tree add resources that earlier trees lack.
            List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                    "-M", manifest.toString(), "-I", FRAMEWORK, "-J", rDir.toString(), "-F", apk.toString(),
                    "--min-sdk-version", "26"));
            for (Path t : trees) { cmd.add("-S"); cmd.add(t.toString()); }
            cmd.add("-S"); cmd.add(ids.toString());
            // Colon-joined packages get their own R.java with the same ids as the app's.
            if (!order.isEmpty()) { cmd.add("--extra-packages"); cmd.add(String.join(":", order)); }
            Path assets = base.resolve("src/main/assets");
            if (Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
            // The command is saved before running so that the failure message can point to it.
            Files.writeString(prep.resolve("aapt-command.txt"), String.join(" ", cmd) + "\n");
            Process p = new ProcessBuilder(cmd).inheritIO().start();
            if (p.waitFor() != 0) {
                // The APK is removed on failure so that an old APK cannot pass the timestamp check
                // on the next run.
                Files.deleteIfExists(apk);
                throw new IllegalStateException("aapt failed; command in " + prep.resolve("aapt-command.txt"));
            }
        }

        // Robolectric reads this class path resource to find the manifest and the resource APK.
        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        // This file is written on every run, whether or not aapt ran.
        Files.writeString(config, "android_merged_manifest=" + manifest + "\n"
                + "android_resource_apk=" + apk + "\n"
                + "android_custom_package=com.alrolin.peoplehours.telme\n");
    }

    static void extractJar(InputStream jarIn, Path classes, Map<String, StringBuilder> services) throws IOException {
        // Left unclosed, because closing it would close jarIn, which the caller's
        // try-with-resources already closes.
        ZipInputStream zin = new ZipInputStream(jarIn);
        for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
            String n = e.getName();
            // The jar manifest, module-info and signature files are skipped because all jars merge
            // into one class tree.
            if (e.isDirectory() || n.equals("META-INF/MANIFEST.MF") || n.endsWith("module-info.class")
                    || n.matches("META-INF/[^/]+\\.(SF|RSA|DSA|EC)")) continue;
            if (n.startsWith("META-INF/services/")) {
                String text = new String(zin.readAllBytes(), StandardCharsets.UTF_8);
                // A newline follows each file's text, so the last line from one jar never joins
                // the first line of the next.
                services.computeIfAbsent(n.substring("META-INF/services/".length()), k -> new StringBuilder())
                        .append(text).append('\n');
                continue;
            }
            Path out = classes.resolve(n);
            Files.createDirectories(out.getParent());
            // Copying from zin reads only up to the end of the current entry.
            Files.copy(zin, out, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    /** Copies a res tree, applying the rewrites aapt v1 needs. */
    static Path copyFixed(Path from, Path to) throws IOException {
        try (Stream<Path> s = Files.walk(from)) {
            for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                Path rel = from.relativize(f);
                // The first path element is the resource type directory; files directly under the
                // root give "".
                String dir = rel.getNameCount() > 1 ? rel.getName(0).toString() : "";
                if (dir.equals("navigation") || dir.startsWith("navigation-")) {
                    // e.g. navigation-v21/main.xml becomes xml-v21/main.xml.
                    rel = Paths.get(dir.replaceFirst("^navigation", "xml")).resolve(rel.subpath(1, rel.getNameCount()));
                }
                Path out = to.resolve(rel);
                Files.createDirectories(out.getParent());
                if (f.toString().endsWith(".xml")) {
                    String text = Files.readString(f, StandardCharsets.UTF_8);
                    text = text.replace("@navigation/", "@xml/");
                    if (dir.startsWith("values")) {
                        // Rewrites <id name=.../> as <item type="id">, and drops format from
                        // <attr> entries whose name is android:-prefixed, in either attribute
                        // order.
                        text = text.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                        text = text.replaceAll("<attr\\s+format=\"[^\"]*\"\\s+name=\"(android:[^\"]+)\"", "<attr name=\"$1\"");
                        text = text.replaceAll("<attr\\s+name=\"(android:[^\"]+)\"\\s+format=\"[^\"]*\"", "<attr name=\"$1\"");
                    }
                    Files.writeString(out, text, StandardCharsets.UTF_8);
                } else {
                    Files.copy(f, out, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
        return to;
    }

    /** Declares every @id / @+id name used in any tree, so an @id used before its @+id resolves. */
    static void writeIds(List<Path> trees, Path out) throws IOException {
        Set<String> names = new TreeSet<>();
        // Matches both @id/ and @+id/ in every XML file, values files included.
        Pattern p = Pattern.compile("@\\+?id/([A-Za-z0-9_.]+)");
        for (Path t : trees) {
            try (Stream<Path> s = Files.walk(t)) {
                for (Path f : s.filter(x -> x.toString().endsWith(".xml")).collect(Collectors.toList())) {
                    Matcher m = p.matcher(Files.readString(f, StandardCharsets.UTF_8));
                    while (m.find()) names.add(m.group(1));
                }
            }
        }
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        // The TreeSet removes duplicates and sorts the names.
        for (String n : names) sb.append("  <item type=\"id\" name=\"").append(n).append("\"/>\n");
        sb.append("</resources>\n");
        Files.createDirectories(out.getParent());
        Files.writeString(out, sb.toString());
    }

    static long newestTime(Path... paths) throws IOException {
        // Returns 0 when none of the paths exist, so the rebuild check then depends on the APK and
        // the stamps.
        long t = 0;
        for (Path p : paths) {
            if (!Files.exists(p)) continue;
            try (Stream<Path> s = Files.walk(p)) {
                for (Path f : s.collect(Collectors.toList())) t = Math.max(t, Files.getLastModifiedTime(f).toMillis());
            }
        }
        return t;
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            // Reverse order deletes children before their parent directories.
            for (Path f : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(f);
        }
    }
}
