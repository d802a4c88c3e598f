/*
 * Prepares an Android app for a plain Maven build with Robolectric tests, in four steps that main
 * runs in a fixed order because each reads what the one before it left on disk. unpackAars fills
 * the packages list and returns the res directories in matching order, and runAapt then hands both
 * to a single aapt call. restoreFrameworkStyleables patches the R.java files that aapt has just
 * written. clean and expandMacros do their rewriting through the shared replace helper. A .done
 * stamp in each unpacked AAR directory lets later runs skip work already done.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build step run by Maven at generate-sources (java build/AarTool.java BASEDIR TARGET):
 * 1. copies src/main/java and stubs/main into target/sources, less the files of build/excluded.txt
 *    and the first-commit Dagger files that pom.xml compiles after Dagger (first-commit-factories),
 *    and checks that pom.xml names to javac each Kotlin class with an @AssistedFactory;
 * 2. unpacks each AAR of target/aars: its classes.jar (and libs/*.jar) into target/classes, its res
 *    into target/aar-res, dropping what names a framework resource that aapt's API 29
 *    framework-res.apk lacks;
 * 3. runs aapt: R classes of the app and of the AARs into target/generated-sources/r, the resource
 *    package into target/resources.ap_, and com/android/tools/test_config.properties for Robolectric;
 * 4. puts back into each AAR's R the styleable entries of framework attributes that step 2 dropped
 *    (for example ColorStateListItem_android_lStar, which androidx.core reads): the AAR's own R.txt
 *    gives their ids, which the API 35 framework that Robolectric runs holds.
 */
public class AarTool {
  /**
   * Both the resource-name list that clean prunes against and aapt's -I include read this one APK,
   * so pruned resources match exactly what aapt can link.
   */
  static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";

  /**
   * args[0] is the project base and args[1] the output directory; making both absolute keeps later
   * resolve and relativize calls independent of the working directory and puts absolute paths into
   * test_config.properties.
   */
  public static void main(String[] args) throws Exception {
    Path base = Paths.get(args[0]).toAbsolutePath();
    Path target = Paths.get(args[1]).toAbsolutePath();
    copySources(base, target);
    List<String> packages = new ArrayList<>();
    List<Path> resDirs = unpackAars(target, packages);
    runAapt(base, target, resDirs, packages);
    // Must come last: runAapt deletes and regenerates generated-sources/r, so any patch made
    // before it would be lost or would find no R.java to edit.
    restoreFrameworkStyleables(target);
  }

  static void copySources(Path base, Path target) throws IOException {
    Set<String> excluded = new HashSet<>();
    Path list = base.resolve("build/excluded.txt");
    if (Files.exists(list)) {
      // Entries are base-relative paths compared as exact strings with base.relativize(file);
      // blank and #-prefixed lines are ignored, and a missing list excludes nothing.
      for (String line : Files.readAllLines(list)) {
        line = line.trim();
        if (!line.isEmpty() && !line.startsWith("#")) excluded.add(line);
      }
    }
    // The first-commit copies of what Dagger writes again stay off the main pass: pom.xml's
    // first-commit-factories execution compiles them after it (its <include> patterns).
    String pom = Files.readString(base.resolve("pom.xml"));
    // The lazy [\s\S]*? stops at the first </includes> after that execution id, so only its own
    // include list is read; with no such execution, rewritten stays empty and nothing is held
    // back.
    Matcher execution = Pattern.compile("<id>first-commit-factories</id>[\\s\\S]*?</includes>").matcher(pom);
    List<String> rewritten = new ArrayList<>();
    if (execution.find()) {
      // Each include becomes a regex on the bare file name: dots are escaped and * becomes [^/]*,
      // so A*.java turns into A[^/]*\.java and matches AB.java but not AB.kt.
      Matcher include = Pattern.compile("<include>([^<]+)</include>").matcher(execution.group());
      while (include.find()) rewritten.add(include.group(1).replace(".", "\\.").replace("*", "[^/]*"));
    }
    Path out = target.resolve("sources");
    // The copy is rebuilt from nothing each run, so a deleted or newly excluded source does not
    // linger from an earlier build.
    deleteTree(out);
    // Kotlin classes reach javac compiled, not as sources, so Dagger writes no X_Factory_Impl for
    // their @AssistedFactory interfaces unless javac names them as classes to process (pom.xml).
    List<String> kotlinRoots = new ArrayList<>();
    // Both roots copy into the same tree by their own relative paths; Files.copy without
    // REPLACE_EXISTING throws if both roots hold the same relative file.
    for (String root : new String[] {"src/main/java", "stubs/main"}) {
      Path dir = base.resolve(root);
      if (!Files.isDirectory(dir)) continue;
      try (Stream<Path> files = Files.walk(dir)) {
        for (Path file : files.filter(Files::isRegularFile).collect(Collectors.toList())) {
          if (excluded.contains(base.relativize(file).toString())) continue;
          // Only files directly inside a di/modules directory are tested, and matches() requires
          // the whole file name to fit a pattern.
          if (file.getParent().endsWith("co/velrevel/client/di/modules")
              && rewritten.stream().anyMatch(file.getFileName().toString()::matches)) continue;
          Path to = out.resolve(dir.relativize(file).toString());
          Files.createDirectories(to.getParent());
          Files.copy(file, to);
          // Java files get empty text here, so only .kt files can add to kotlinRoots.
          String text = file.toString().endsWith(".kt") ? Files.readString(file) : "";
          // In multiline mode, the package line together with the first line-start class
          // declaration after it (with any leading modifier words) gives the fully qualified name
          // that pom.xml must list.
          Matcher kotlinClass = Pattern.compile("(?m)^package ([\\w.]+)[\\s\\S]*?^(?:\\w+ )*class (\\w+)").matcher(text);
          if (text.contains("@AssistedFactory") && kotlinClass.find()) {
            kotlinRoots.add(kotlinClass.group(1) + "." + kotlinClass.group(2));
          }
        }
      }
    }
    for (String root : kotlinRoots) {
      // A plain substring test: the exact text <arg>pkg.Class</arg> must appear somewhere in
      // pom.xml.
      if (!pom.contains("<arg>" + root + "</arg>")) {
        throw new IllegalStateException("pom.xml: default-compile must name the Kotlin class " + root
            + " (<arg>" + root + "</arg>), so Dagger writes its assisted factory");
      }
    }
  }

  /**
   * AARs are taken in sorted file-name order, so the -S order and the order in which jars
   * overwrite each other in target/classes stay the same from run to run.
   */
  static List<Path> unpackAars(Path target, List<String> packages) throws Exception {
    Path classes = target.resolve("classes");
    Path resRoot = target.resolve("aar-res");
    Files.createDirectories(classes);
    // Loaded by one aapt dump, and only when some AAR actually needs unpacking, so a run in which
    // every AAR has its stamp starts no process.
    Set<String> frameworkNames = null;
    List<Path> resDirs = new ArrayList<>();
    List<Path> aars;
    try (Stream<Path> s = Files.list(target.resolve("aars"))) {
      aars = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
    }
    for (Path aar : aars) {
      // For example, lib.aar unpacks into aar-res/lib.
      String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
      Path out = resRoot.resolve(name);
      Path stamp = out.resolve(".done");
      // The stamp is created only after every entry is written and macros are expanded, so a
      // failed unpack is redone from an emptied directory. Jars are extracted only on this path
      // too, so target/classes gets them again only when the stamp is missing.
      if (!Files.exists(stamp)) {
        if (frameworkNames == null) frameworkNames = frameworkNames();
        deleteTree(out);
        Files.createDirectories(out);
        try (ZipFile zip = new ZipFile(aar.toFile())) {
          for (ZipEntry e : Collections.list(zip.entries())) {
            if (e.isDirectory()) continue;
            String n = e.getName();
            if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
              // All AARs share target/classes and unzip overwrites, so a class found in two jars
              // keeps the copy from the AAR later in sorted order.
              unzip(zip.getInputStream(e), classes);
            } else if (n.startsWith("res/") || n.equals("AndroidManifest.xml")) {
              // n.split("/")[1] is the resource folder: res/values-v31/values.xml gives
              // values-v31, which tooNew rejects, so the whole file is skipped.
              if (n.startsWith("res/") && tooNew(n.split("/")[1])) continue;
              Path to = out.resolve(n);
              Files.createDirectories(to.getParent());
              byte[] data = zip.getInputStream(e).readAllBytes();
              // Only resource XML is cleaned; the manifest and binary files such as PNGs are
              // copied byte for byte.
              if (n.startsWith("res/") && n.endsWith(".xml")) {
                data = clean(new String(data, StandardCharsets.UTF_8), frameworkNames)
                    .getBytes(StandardCharsets.UTF_8);
              }
              Files.write(to, data);
            }
          }
        }
        // Runs after every file is written, because a macro defined in one file may be used in
        // another.
        expandMacros(out.resolve("res"));
        Files.createFile(stamp);
      }
      Path manifest = out.resolve("AndroidManifest.xml");
      // An AAR without res or without a package attribute adds nothing; resDirs and packages are
      // appended together, so their indexes stay paired.
      if (Files.isDirectory(out.resolve("res")) && Files.exists(manifest)) {
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
        if (m.find()) {
          resDirs.add(out.resolve("res"));
          packages.add(m.group(1));
        }
      }
    }
    return resDirs;
  }

  /**
   * For each AAR whose R.txt names a framework attribute of a styleable that the generated R lacks,
   * adds the attribute's id to the styleable array (kept in id order) and renumbers the styleable's
   * index fields, so the library's code finds the field and reads the attribute where the framework
   * has it (Robolectric runs API 35).
   */
  static void restoreFrameworkStyleables(Path target) throws Exception {
    List<Path> aars;
    try (Stream<Path> s = Files.list(target.resolve("aars"))) {
      aars = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
    }
    for (Path aar : aars) {
      String manifest;
      String rTxt;
      // R.txt and the manifest are read straight from the AAR, because R.txt is never unpacked and
      // still lists the entries that clean removed.
      try (ZipFile zip = new ZipFile(aar.toFile())) {
        ZipEntry m = zip.getEntry("AndroidManifest.xml");
        ZipEntry r = zip.getEntry("R.txt");
        if (m == null || r == null) continue;
        manifest = new String(zip.getInputStream(m).readAllBytes(), StandardCharsets.UTF_8);
        rTxt = new String(zip.getInputStream(r).readAllBytes(), StandardCharsets.UTF_8);
      }
      Matcher pkg = Pattern.compile("package=\"([^\"]+)\"").matcher(manifest);
      if (!pkg.find()) continue;
      // This is the R.java that runAapt wrote for this package through --extra-packages; an AAR
      // without one is skipped.
      Path rJava = target.resolve("generated-sources/r/" + pkg.group(1).replace('.', '/') + "/R.java");
      if (!Files.exists(rJava)) continue;
      String java = Files.readString(rJava);
      String before = java;
      // An R.txt line reads like int styleable ColorStateListItem_android_lStar 3: group 1 is the
      // styleable, group 2 the attribute, and group 3 its index in R.txt's own array.
      Matcher idx = Pattern.compile("int styleable (\\w+)_android_(\\w+) (\\d+)").matcher(rTxt);
      while (idx.find()) {
        String styleable = idx.group(1);
        String field = styleable + "_android_" + idx.group(2);
        Matcher ids = Pattern.compile("int\\[\\] styleable " + styleable + " \\{([^}]*)\\}").matcher(rTxt);
        Matcher array = Pattern.compile("public static final int\\[\\] " + styleable + " = \\{([^}]*)\\};").matcher(java);
        // Skips the entry when the generated R already has the field (the attribute survived
        // clean, or an earlier pass of this loop added it), or when either array is missing.
        if (java.contains(" " + field + " = ") || !ids.find() || !array.find()) continue;
        // The id is read from R.txt's array at the field's index; Integer.decode accepts the 0x
        // hex form that R.txt uses.
        int id = Integer.decode(ids.group(1).split(",")[Integer.parseInt(idx.group(3))].trim());
        // The styleable's index fields follow its array, up to the next array or the class end.
        int end = java.indexOf("public static final int[] ", array.end());
        // classEnd is the first newline followed by a four-space closing brace, which ends the
        // styleable class in aapt's layout; the field block stops at whichever boundary comes
        // first.
        int classEnd = java.indexOf("\n    }", array.end());
        if (end < 0 || classEnd < end) end = classEnd;
        String fields = java.substring(array.end(), end);
        // Each id maps to the index fields that point at it, and the TreeMap keeps ids sorted;
        // every old field is filed under the id at its old index.
        TreeMap<Integer, List<String>> entries = new TreeMap<>();
        String[] oldIds = array.group(1).trim().split("\\s*,\\s*");
        for (String oldId : oldIds) entries.put(Integer.decode(oldId), new ArrayList<>());
        Matcher f = Pattern.compile("public static int (\\w+) = (\\d+);").matcher(fields);
        while (f.find()) entries.get(Integer.decode(oldIds[Integer.parseInt(f.group(2))])).add(f.group(1));
        entries.put(id, new ArrayList<>(List.of(field)));
        List<String> values = new ArrayList<>();
        Map<String, Integer> index = new HashMap<>();
        // Example: old ids {0x10, 0x30} with fields A = 0 and B = 1, plus new field C with id
        // 0x20, give values 0x10, 0x20, 0x30 and indexes A = 0, C = 1, B = 2.
        for (Map.Entry<Integer, List<String>> e : entries.entrySet()) {
          for (String name : e.getValue()) index.put(name, values.size());
          // %08x writes each id as 0x followed by eight hex digits, the form aapt writes.
          values.add(String.format("0x%08x", e.getKey()));
        }
        StringBuffer renumbered = new StringBuffer();
        f = Pattern.compile("public static int (\\w+) = (\\d+);").matcher(fields);
        // Each existing field is rewritten with its new index; $1 keeps the field's name.
        while (f.find()) {
          f.appendReplacement(renumbered, "public static int $1 = " + index.get(f.group(1)) + ";");
        }
        // the added field goes right after the styleable's last index field
        renumbered.append("\n        public static int ").append(field).append(" = ").append(index.get(field)).append(";");
        // The added field is appended before appendTail, so it lands after the last matched field
        // and before the whitespace that closed the block.
        f.appendTail(renumbered);
        // java is replaced in place, so later entries from the same R.txt search the updated text
        // and offsets.
        java = java.substring(0, array.start()) + "public static final int[] " + styleable + " = {\n            "
            + String.join(", ", values) + "\n        };" + renumbered + java.substring(end);
      }
      // Only a changed R.java is written back.
      if (!java.equals(before)) Files.writeString(rJava, java);
    }
  }

  /** aapt 10 has no <macro>: each @macro/name takes the macro's value. */
  static void expandMacros(Path res) throws IOException {
    if (!Files.isDirectory(res)) return;
    List<Path> xmls;
    try (Stream<Path> s = Files.walk(res)) {
      xmls = s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList());
    }
    // One map serves the whole res tree, so a use can name a macro defined in any file; a name
    // defined twice keeps the value from the file walked last.
    Map<String, String> macros = new HashMap<>();
    Pattern def = Pattern.compile("\\s*<macro name=\"(\\w+)\">([^<]*)</macro>");
    for (Path xml : xmls) {
      String text = Files.readString(xml);
      Matcher m = def.matcher(text);
      boolean found = false;
      while (m.find()) {
        macros.put(m.group(1), m.group(2).trim());
        found = true;
      }
      // Definitions are removed together with their leading whitespace, so aapt never sees a
      // <macro> element.
      if (found) Files.writeString(xml, def.matcher(text).replaceAll(""));
    }
    if (macros.isEmpty()) return;
    Pattern use = Pattern.compile("@macro/(\\w+)");
    for (Path xml : xmls) {
      String text = Files.readString(xml);
      if (!text.contains("@macro/")) continue;
      // Keep always returns false, so every match is replaced. Up to five passes resolve macros
      // whose values name other macros. An unknown name maps to its own text, so the loop ends
      // after five passes even if @macro/ remains.
      for (int i = 0; i < 5 && text.contains("@macro/"); i++) {
        text = replace(text, use, m -> false, m -> macros.getOrDefault(m.group(1), m.group()));
      }
      Files.writeString(xml, text);
    }
  }

  /** Resource folders for API 30 and later name framework resources that API 29 lacks. */
  static boolean tooNew(String folder) {
    Matcher m = Pattern.compile("-v(\\d+)").matcher(folder);
    // values-v31 gives true; values-v29 and a folder with no -vN give false; only the first -vN in
    // the name counts.
    return m.find() && Integer.parseInt(m.group(1)) > 29;
  }

  /** The names (type/name) of the framework resources that aapt's framework-res.apk holds. */
  static Set<String> frameworkNames() throws Exception {
    // Merging stderr into stdout means reading to the end drains both streams, so aapt cannot
    // stall on a full error pipe; non-spec lines are ignored.
    Process p = new ProcessBuilder("aapt", "dump", "resources", FRAMEWORK).redirectErrorStream(true).start();
    Set<String> names = new HashSet<>();
    // A spec line such as spec resource 0x... android:attr/lStar: yields attr/lStar, the same
    // type/name key that clean looks up.
    Pattern spec = Pattern.compile("spec resource 0x[0-9a-f]+ android:(\\w+)/(\\S+):");
    try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
      for (String line; (line = r.readLine()) != null; ) {
        Matcher m = spec.matcher(line);
        if (m.find()) names.add(m.group(1) + "/" + m.group(2));
      }
    }
    p.waitFor();
    return names;
  }

  /** Drops the attributes, items and references to framework resources that API 29 lacks. */
  static String clean(String xml, Set<String> fw) {
    // forms that aapt 10 does not read: <id name=".."/>, a format on a framework attribute
    xml = xml.replaceAll("<id name=\"(\\w+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
    // Drops the format from an android: attr, so the styleable only refers to the framework
    // attribute.
    xml = xml.replaceAll("<attr format=\"[^\"]*\" name=\"android:", "<attr name=\"android:");
    // Turns every @id/ reference in an attribute value into @+id/, so aapt creates the id even if
    // no file declares it.
    xml = xml.replace("=\"@id/", "=\"@+id/");
    // A percentage dimen such as 50% becomes a generic item of type dimen.
    xml = xml.replaceAll("<dimen name=\"(\\w+)\">([0-9.]+%)</dimen>", "<item name=\"$1\" type=\"dimen\">$2</item>");
    // <attr name="android:x"/> in declare-styleable, <item name="android:x">...</item> in styles
    xml = replace(xml, Pattern.compile("<attr name=\"android:(\\w+)\"\\s*/>"), m -> fw.contains("attr/" + m.group(1)));
    // In each of these passes, a match is kept when fw holds its name and deleted otherwise; for
    // example, <item name="android:lStar">...</item> is removed when the APK has no attr/lStar.
    xml = replace(xml, Pattern.compile("<item name=\"android:(\\w+)\"[^>]*>[^<]*</item>"), m -> fw.contains("attr/" + m.group(1)));
    xml = replace(xml, Pattern.compile("<item name=\"android:(\\w+)\"[^>]*/>"), m -> fw.contains("attr/" + m.group(1)));
    // android:x="..." attributes of elements
    xml = replace(xml, Pattern.compile("\\s+android:(\\w+)=\"[^\"]*\""), m -> fw.contains("attr/" + m.group(1)));
    // items whose value names a missing framework resource
    xml = replace(xml, Pattern.compile("<item [^>]*>\\s*[?@]android:(?:attr/)?(\\w+)/?(\\w*)\\s*</item>"), m -> {
      // ?android:attr/x and ?android:x leave group 2 empty and are looked up as attr/x;
      // @android:color/x splits into color/x.
      String ref = m.group(2).isEmpty() ? "attr/" + m.group(1) : m.group(1) + "/" + m.group(2);
      return fw.contains(ref);
    });
    return xml;
  }

  /**
   * true keeps the matched text; false puts With's text in its place.
   */
  interface Keep { boolean test(Matcher m); }

  interface With { String text(Matcher m); }

  /**
   * This form deletes every match that keep rejects.
   */
  static String replace(String text, Pattern p, Keep keep) {
    return replace(text, p, keep, m -> "");
  }

  static String replace(String text, Pattern p, Keep keep, With with) {
    Matcher m = p.matcher(text);
    // quoteReplacement stops $ and \ in kept or substituted text, such as a macro value, from
    // being read as group references.
    StringBuilder sb = new StringBuilder();
    while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(keep.test(m) ? m.group() : with.text(m)));
    m.appendTail(sb);
    return sb.toString();
  }

  /**
   * --non-constant-id makes R fields plain public static int, the form restoreFrameworkStyleables
   * matches. The app's res comes first among the -S directories and aapt prefers the leftmost
   * match, so the app's resources win over AAR resources of the same name. --auto-add-overlay lets
   * later directories add names that the app lacks.
   */
  static void runAapt(Path base, Path target, List<Path> resDirs, List<String> packages) throws Exception {
    Path rDir = target.resolve("generated-sources/r");
    // R sources are regenerated from nothing, so a package that leaves the AAR list also loses its
    // R class.
    deleteTree(rDir);
    Files.createDirectories(rDir);
    List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
        "--non-constant-id", "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
        "-I", FRAMEWORK, "-J", rDir.toString(), "-F", target.resolve("resources.ap_").toString()));
    Path appRes = base.resolve("src/main/res");
    if (Files.isDirectory(appRes)) cmd.addAll(List.of("-S", appRes.toString()));
    for (Path dir : resDirs) cmd.addAll(List.of("-S", dir.toString()));
    // the app's assets go into the resource package, where Robolectric's AssetManager reads them
    Path appAssets = base.resolve("src/main/assets");
    if (Files.isDirectory(appAssets)) cmd.addAll(List.of("-A", appAssets.toString()));
    // The TreeSet drops duplicate packages and sorts them; the app's own package is taken out, and
    // each remaining package gets its own R class with the same ids.
    Set<String> extra = new TreeSet<>(packages);
    extra.remove("co.velrevel.client");
    if (!extra.isEmpty()) cmd.addAll(List.of("--extra-packages", String.join(":", extra)));
    // inheritIO shows aapt's output in the Maven log; a nonzero exit stops the build before any
    // R.java is patched.
    Process p = new ProcessBuilder(cmd).inheritIO().start();
    if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");
    // Written under target/classes so it is on the test classpath.
    Path config = target.resolve("classes/com/android/tools/test_config.properties");
    Files.createDirectories(config.getParent());
    // The paths are absolute because main made base and target absolute; android_merged_assets is
    // written even when src/main/assets does not exist.
    Files.writeString(config,
        "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml") + "\n"
        + "android_resource_apk=" + target.resolve("resources.ap_") + "\n"
        + "android_merged_assets=" + base.resolve("src/main/assets") + "\n"
        + "android_custom_package=co.velrevel.client\n");
  }

  /**
   * Copies every file entry of a nested jar stream into dir, overwriting existing files; an entry
   * whose normalized path leaves dir, such as ../x, is skipped.
   */
  static void unzip(InputStream in, Path dir) throws IOException {
    ZipInputStream zin = new ZipInputStream(in);
    for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
      if (e.isDirectory()) continue;
      Path to = dir.resolve(e.getName()).normalize();
      if (!to.startsWith(dir)) continue;
      Files.createDirectories(to.getParent());
      Files.copy(zin, to, StandardCopyOption.REPLACE_EXISTING);
    }
  }

  /**
   * Reverse path order puts every child before its parent, so each directory is empty when it is
   * deleted; a missing dir does nothing.
   */
  static void deleteTree(Path dir) throws IOException {
    if (!Files.exists(dir)) return;
    try (Stream<Path> s = Files.walk(dir)) {
      for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
    }
  }
}
