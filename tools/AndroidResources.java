/*
 * Turns the Maven-copied AARs into a compiled resource APK, R sources and a Robolectric config by
 * running one fixed sequence of steps in main. Each step feeds the next through local lists: libs
 * holds the runtime AARs, which give resDirs and libPackages, and those shape the aapt command
 * line and the generated library R classes. The stub APK must exist before the main aapt run links
 * against it. The app R.java must be rewritten before library R classes are generated, since they
 * extend its nested classes. Any failure goes through fail, which ends the process rather than
 * throwing.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build step for a plain-Maven Android build (run with the JDK's single-file launcher:
 *   java -Daapt=aapt -Dframework=/usr/share/android-framework-res/framework-res.apk [-Drpackage=PKG] tools/AndroidResources.java BASEDIR).
 * -Drpackage names the package of R when it differs from the manifest's package (the application id).
 * Expects target/aar-files/main/*.aar (runtime scope) and target/aar-files/all/*.aar (all scopes),
 * as copied by maven-dependency-plugin:copy-dependencies. Then:
 *  1. unzips every AAR to target/android/aar/NAME; classes.jar and libs/*.jar go to target/classes
 *     (runtime AARs) or target/test-classes (test-only AARs), so compilers and Surefire see them;
 *  2. copies each library's res/ and patches the few AAPT2-only constructs Debian's aapt (v1, API 29) rejects;
 *  3. builds a tiny "android" stub package holding framework attrs newer than API 29 (android:lStar),
 *     so aapt links against framework-res.apk + stub;
 *  4. runs aapt: app R.java (all resources) + target/android/resources.ap_ (compiled resources + manifest);
 *     writes one small R class per library package whose nested classes extend the app's ones
 *     (JVM field resolution walks superclasses, so androidx.core.R$styleable.X resolves);
 *  5. writes target/test-classes/com/android/tools/test_config.properties for Robolectric (binary resources).
 */
public class AndroidResources {
  /** Framework attrs above API 29 referenced by library resources: name -> real id (from android.R.attr of API 35). */
  static final Map<String, String> STUB_ATTRS = new LinkedHashMap<>(Map.of("lStar", "0x01010647"));

  public static void main(String[] args) throws Exception {
    long t0 = System.currentTimeMillis();
    // The base directory defaults to the working directory; every other path is resolved from it.
    Path base = Paths.get(args.length > 0 ? args[0] : ".").toAbsolutePath().normalize();
    String aapt = System.getProperty("aapt", "aapt");
    String framework = System.getProperty("framework", "/usr/share/android-framework-res/framework-res.apk");
    // An empty value means R goes in the manifest's package and no --custom-package is passed.
    String rPackage = System.getProperty("rpackage", "");
    Path target = base.resolve("target");
    Path manifest = base.resolve("src/main/AndroidManifest.xml");
    Path appRes = base.resolve("src/main/res");
    Path assets = base.resolve("src/main/assets");
    Path work = target.resolve("android");
    Path aarDir = work.resolve("aar");
    Path classes = target.resolve("classes");
    Path testClasses = target.resolve("test-classes");
    Path gen = target.resolve("generated-sources/r");
    Path apk = work.resolve("resources.ap_");

    // Checked before anything is deleted, so a missing framework leaves earlier output untouched.
    if (!Files.isRegularFile(Paths.get(framework)))
      fail("missing " + framework + ": apt-get install -y aapt android-framework-res");

    // Only file names are kept, so an AAR counts as runtime-scoped when a file of the same name is
    // in both directories.
    Set<String> mainAars = fileNames(target.resolve("aar-files/main"));
    List<Path> allAars = list(target.resolve("aar-files/all"), ".aar");
    if (allAars.isEmpty()) fail("no AARs in target/aar-files/all (maven-dependency-plugin copy-dependencies must run first)");

    // The work and gen trees are rebuilt from scratch so dependencies removed since the last run
    // leave nothing behind; classes and test-classes are only created, never cleared.
    deleteTree(work);
    deleteTree(gen);
    Files.createDirectories(classes);
    Files.createDirectories(testClasses);

    // 1. unzip AARs and their classes
    List<Path> libs = new ArrayList<>();
    for (Path aar : allAars) {
      String file = aar.getFileName().toString();
      boolean main = mainAars.contains(file);
      // Strips the four-character ".aar" suffix, e.g. core-1.9.0.aar unpacks into aar/core-1.9.0.
      Path dir = aarDir.resolve(file.substring(0, file.length() - 4));
      unzip(aar, dir, n -> true);
      Path dest = main ? classes : testClasses;
      List<Path> jars = new ArrayList<>();
      if (Files.isRegularFile(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
      jars.addAll(list(dir.resolve("libs"), ".jar"));
      // Jar manifests, module descriptors, multi-release trees and signature files are skipped, so
      // many jars can be merged into one class directory without their per-jar metadata
      // overwriting each other.
      for (Path jar : jars)
        unzip(jar, dest, n -> !n.equals("META-INF/MANIFEST.MF") && !n.endsWith("module-info.class")
            && !n.startsWith("META-INF/versions/") && !n.matches("META-INF/[^/]+\\.(SF|RSA|DSA)"));
      // Only runtime AARs add resources and R packages; test-only AARs add classes alone.
      if (main) libs.add(dir);
    }

    // 2. patch library resources for aapt v1
    List<Path> resDirs = new ArrayList<>();
    List<String> libPackages = new ArrayList<>();
    for (Path lib : libs) {
      Path res = lib.resolve("res");
      // A res tree counts only if it contains at least one regular file.
      boolean hasRes = Files.isDirectory(res) && hasFiles(res);
      Path rtxt = lib.resolve("R.txt");
      // A library with no resources but a non-empty R.txt still gets an R class.
      boolean hasR = hasRes || (Files.isRegularFile(rtxt) && Files.size(rtxt) > 0);
      if (hasRes) { patchRes(res); resDirs.add(res); }
      if (hasR) {
        String pkg = manifestPackage(lib.resolve("AndroidManifest.xml"));
        // Order of first appearance is kept and duplicates are dropped; a missing manifest or
        // package attribute yields null and the library is skipped.
        if (pkg != null && !libPackages.contains(pkg)) libPackages.add(pkg);
      }
    }

    // 3. stub framework package with attrs newer than framework-res.apk (API 29)
    Path stub = work.resolve("stub");
    Files.createDirectories(stub.resolve("res/values"));
    Files.writeString(stub.resolve("AndroidManifest.xml"),
        "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"android\"/>\n");
    StringBuilder sb = new StringBuilder("<resources>\n");
    // Each attr is declared with float format and pinned to its id by a public entry, e.g. lStar
    // gets 0x01010647.
    STUB_ATTRS.forEach((n, id) -> sb.append("  <attr name=\"").append(n).append("\" format=\"float\"/>\n")
        .append("  <public type=\"attr\" name=\"").append(n).append("\" id=\"").append(id).append("\"/>\n"));
    Files.writeString(stub.resolve("res/values/attrs.xml"), sb.append("</resources>\n"));
    Path stubApk = work.resolve("android-stub.apk");
    // This must run before the main package step, which passes the stub APK with -I.
    run(List.of(aapt, "package", "-f", "-x", "-M", stub.resolve("AndroidManifest.xml").toString(),
        "-S", stub.resolve("res").toString(), "-F", stubApk.toString()));

    // 4. aapt: R.java + resources APK (app res first = highest priority, then libraries as overlays)
    Files.createDirectories(gen);
    List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "-m", "--auto-add-overlay",
        "-M", manifest.toString(), "-I", framework, "-I", stubApk.toString(),
        "-J", gen.toString(), "-F", apk.toString()));
    // App res is added before any library dir, which gives it the highest priority.
    if (Files.isDirectory(appRes)) { cmd.add("-S"); cmd.add(appRes.toString()); }
    for (Path r : resDirs) { cmd.add("-S"); cmd.add(r.toString()); }
    if (Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
    if (!rPackage.isEmpty()) { cmd.add("--custom-package"); cmd.add(rPackage); }
    run(cmd);

    // When rpackage is unset, the manifest must declare a package, or the path below cannot be
    // built.
    String appPkg = rPackage.isEmpty() ? manifestPackage(manifest) : rPackage;
    Path appR = gen.resolve(appPkg.replace('.', '/')).resolve("R.java");
    String r = Files.readString(appR);
    // The non-greedy dot-all pattern removes each comment separately; blank lines are then dropped
    // and nested classes made non-final.
    r = r.replaceAll("(?s)/\\*.*?\\*/", "")            // drop the (huge) javadoc
         .replaceAll("(?m)^\\s*\n", "")
         .replace("public static final class ", "public static class "); // let library R classes extend them
    Files.writeString(appR, r);
    List<String> types = new ArrayList<>();
    // Collects the nested type names, such as attr, id or styleable, from the rewritten source.
    Matcher m = Pattern.compile("public static class (\\w+)").matcher(r);
    while (m.find()) types.add(m.group(1));
    for (String pkg : libPackages) {
      // The app package already has the full R, so writing a subclass R there would overwrite it.
      if (pkg.equals(appPkg)) continue;
      // Each library R holds only empty subclasses, e.g. androidx.core.R.attr extends the app's
      // R.attr and inherits all its fields.
      StringBuilder lr = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n  private R() {}\n");
      for (String t : types) lr.append("  public static final class ").append(t).append(" extends ")
          .append(appPkg).append(".R.").append(t).append(" {}\n");
      lr.append("}\n");
      Path f = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
      Files.createDirectories(f.getParent());
      Files.writeString(f, lr);
    }

    // 5. Robolectric build-system config (read from the classpath by RobolectricTestRunner)
    Path cfg = testClasses.resolve("com/android/tools/test_config.properties");
    Files.createDirectories(cfg.getParent());
    Properties p = new Properties();
    p.setProperty("android_merged_manifest", manifest.toString());
    p.setProperty("android_resource_apk", apk.toString());
    p.setProperty("android_custom_package", appPkg);
    try (Writer w = Files.newBufferedWriter(cfg)) { p.store(w, "generated by tools/AndroidResources.java"); }

    System.out.printf("[android] %d AARs, %d res dirs, R for %s + %d library packages, %s (%d ms)%n",
        allAars.size(), resDirs.size(), appPkg, libPackages.size(), base.relativize(apk), System.currentTimeMillis() - t0);
  }

  // AAPT2-only syntax in library values/layouts that aapt v1 rejects
  static final Pattern ID_TAG = Pattern.compile("<id name=\"([^\"]+)\"\\s*/>");
  /**
   * Two patterns, because the format and name attributes can appear in either order.
   */
  static final Pattern ANDROID_ATTR_FMT1 = Pattern.compile("<attr format=\"[^\"]*\" name=\"(android:[^\"]+)\"\\s*/>");
  static final Pattern ANDROID_ATTR_FMT2 = Pattern.compile("<attr name=\"(android:[^\"]+)\" format=\"[^\"]*\"\\s*/>");

  static void patchRes(Path res) throws IOException {
    List<Path> files;
    // Every XML file under res is collected, including layouts and drawables, before any is
    // rewritten.
    try (Stream<Path> s = Files.walk(res)) { files = s.filter(f -> f.toString().endsWith(".xml")).collect(Collectors.toList()); }
    for (Path f : files) {
      // The parent folder decides the rules, so qualified folders such as values-v21 also get the
      // values rewrites.
      String dir = f.getParent().getFileName().toString();
      String original = Files.readString(f, StandardCharsets.UTF_8), patched = original;
      if (dir.startsWith("values")) {
        // Macros are not rewritten; the build stops instead.
        if (patched.contains("<macro ")) fail(f + ": <macro> resources (AAPT2-only) - use an older library version");
        patched = ID_TAG.matcher(patched).replaceAll("<item type=\"id\" name=\"$1\"/>");     // <id name=x/> shorthand
        patched = ANDROID_ATTR_FMT1.matcher(patched).replaceAll("<attr name=\"$1\"/>");       // re-declared android: attr formats
        patched = ANDROID_ATTR_FMT2.matcher(patched).replaceAll("<attr name=\"$1\"/>");
      } else {
        // Every "@id/ reference in layouts and other non-values files becomes "@+id/, which
        // declares the id if no other file does.
        patched = patched.replace("\"@id/", "\"@+id/");                                      // forward @id refs in the same file
      }
      // Files are written only when a rewrite changed them.
      if (!patched.equals(original)) Files.writeString(f, patched, StandardCharsets.UTF_8);
    }
  }

  static String manifestPackage(Path manifest) throws IOException {
    if (!Files.isRegularFile(manifest)) return null;
    // Takes the first package="…" anywhere in the file, whatever element holds it.
    Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
    return m.find() ? m.group(1) : null;
  }

  static void run(List<String> cmd) throws Exception {
    Process pr;
    // Merging stderr into stdout lets one reader drain both streams, so the child cannot stall on
    // a full error pipe.
    try { pr = new ProcessBuilder(cmd).redirectErrorStream(true).start(); }
    catch (IOException e) { fail("cannot run " + cmd.get(0) + " (apt-get install -y aapt android-framework-res): " + e.getMessage()); return; }
    StringBuilder out = new StringBuilder();
    try (BufferedReader br = new BufferedReader(new InputStreamReader(pr.getInputStream()))) {
      for (String l; (l = br.readLine()) != null; )
        if (!l.contains("entry index(") && !l.contains("entry count inconsistent") && !l.isBlank()) out.append(l).append('\n');
    }
    // The exit code is read only after all output has been drained.
    int rc = pr.waitFor();
    // Remaining output is printed even on success, so warnings stay visible.
    if (out.length() > 0) System.out.print(out);
    if (rc != 0) fail("aapt failed (exit " + rc + "): " + String.join(" ", cmd));
  }

  interface NameFilter { boolean accept(String name); }

  static void unzip(Path zip, Path dest, NameFilter filter) throws IOException {
    try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
      for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
        if (e.isDirectory() || !filter.accept(e.getName())) continue;
        // Entries whose normalized path leaves dest, for example through "..", are skipped without
        // error.
        Path out = dest.resolve(e.getName()).normalize();
        if (!out.startsWith(dest)) continue;
        Files.createDirectories(out.getParent());
        // Later jars overwrite same-named entries; since list sorts its results, which jar wins is
        // the same on every run.
        Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
      }
    }
  }

  static List<Path> list(Path dir, String suffix) throws IOException {
    if (!Files.isDirectory(dir)) return List.of();
    try (Stream<Path> s = Files.list(dir)) {
      // A missing directory yields an empty list; sorting by path keeps AAR and jar processing
      // order stable between runs.
      return s.filter(f -> f.toString().endsWith(suffix)).sorted().collect(Collectors.toList());
    }
  }

  static Set<String> fileNames(Path dir) throws IOException {
    return list(dir, ".aar").stream().map(f -> f.getFileName().toString()).collect(Collectors.toSet());
  }

  static boolean hasFiles(Path dir) throws IOException {
    try (Stream<Path> s = Files.walk(dir)) { return s.anyMatch(Files::isRegularFile); }
  }

  static void deleteTree(Path dir) throws IOException {
    if (!Files.exists(dir)) return;
    try (Stream<Path> s = Files.walk(dir)) {
      // Reverse path order deletes children before their parent directories, which must be empty
      // to delete.
      for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
    }
  }

  static void fail(String msg) {
    System.err.println("[android] ERROR: " + msg);
    // Exits with status 1, so callers never continue after fail.
    System.exit(1);
  }
}
