/*
 * Build helper for the Maven + Robolectric Android build (run by exec-maven-plugin with
 * `java tools/AndroidPrep.java key=value ...`, the JDK's single-file source launcher: nothing
 * to compile first, no dependencies).
 *
 * It does what the Android Gradle plugin would do before javac/kotlinc run:
 *  1. unzips every AAR that maven-dependency-plugin copied (with its .pom) into aars=DIR;
 *  2. extracts each AAR's classes.jar and libs/*.jar into classes=DIR (target/classes), so javac,
 *     kotlinc and surefire see them; classes that still use the pre-AndroidX support library
 *     (ARouter 1.5.2) are "jetified" on the way (constant-pool rename, like Jetifier);
 *  3. runs aapt (v1) once over the app res and every AAR's res (app first, then libraries,
 *     dependents before dependencies: with -S the first match wins), producing the app's R.java
 *     (final ints), R.txt and the compiled resources .ap_ that Robolectric loads;
 *  4. writes one R.java per library package with only the symbols in that AAR's R.txt, valued
 *     from the app's R.txt (what AGP does; aapt's --extra-packages would copy the full table into
 *     every package: 33 x 27k lines here, 10 s of javac instead of 2 s).
 *
 * Also: AAR res/values* files are "sanitized" for aapt v1 (see sanitizeValues). The app's layouts
 * are written as the data-binding compiler leaves them (root tagged "layout/NAME_0"), so they go
 * to aapt as they are.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.xml.parsers.*;
import org.w3c.dom.*;

public class AndroidPrep {
  public static void main(String[] args) throws Exception {
    Map<String, String> o = new HashMap<>();
    for (String a : args) {
      int i = a.indexOf('=');
      o.put(a.substring(0, i), a.substring(i + 1));
    }
    long t0 = System.nanoTime();
    Path aarDir = Paths.get(req(o, "aars"));
    Path work = Paths.get(req(o, "work"));
    Path classes = Paths.get(req(o, "classes"));
    Path manifest = Paths.get(req(o, "manifest"));
    Path res = Paths.get(req(o, "res"));
    Path gen = Paths.get(req(o, "gen"));
    Path apk = Paths.get(req(o, "apk"));
    String framework = o.getOrDefault("framework", "/usr/share/android-framework-res/framework-res.apk");
    String aapt = o.getOrDefault("aapt", "aapt");

    // 1. unzip AARs, read their package names and pom dependencies
    List<Aar> aars = new ArrayList<>();
    try (Stream<Path> s = Files.list(aarDir)) {
      for (Path p : s.filter(f -> f.toString().endsWith(".aar")).sorted().collect(Collectors.toList())) {
        aars.add(unpack(p, work));
      }
    }
    List<Aar> ordered = dependentsFirst(aars);

    // 2. classes
    Files.createDirectories(classes);
    int jetified = 0;
    for (Aar a : ordered) {
      List<Path> jars = new ArrayList<>();
      if (Files.exists(a.dir.resolve("classes.jar"))) jars.add(a.dir.resolve("classes.jar"));
      Path libs = a.dir.resolve("libs");
      if (Files.isDirectory(libs)) {
        try (Stream<Path> s = Files.list(libs)) {
          s.filter(f -> f.toString().endsWith(".jar")).sorted().forEach(jars::add);
        }
      }
      // AndroidX libraries legitimately keep a few android.support names (e.g. core's AIDL
      // INotificationSideChannel), so, like Jetifier, only older libraries are rewritten.
      boolean jetify = !a.ga.startsWith("androidx.") && !a.ga.startsWith("com.google.android.material:");
      for (Path jar : jars) jetified += extractClasses(jar, classes, jetify);
    }

    // 3. aapt
    deleteTree(gen);
    Files.createDirectories(gen);
    Files.createDirectories(apk.toAbsolutePath().getParent());
    String appPkg = packageOf(manifest);
    List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "-m", "--auto-add-overlay",
        "-M", manifest.toString(), "-I", framework, "-J", gen.toString(), "-F", apk.toString(),
        "-S", res.toString()));
    // Library R classes: AGP gives each library an R class with just its own symbols (its R.txt),
    // valued from the app's final table. Libraries without R.txt get aapt's full copy instead.
    LinkedHashMap<String, List<Path>> libSymbols = new LinkedHashMap<>();
    LinkedHashSet<String> extra = new LinkedHashSet<>();
    for (Aar a : ordered) {
      if (Files.isDirectory(a.dir.resolve("res"))) {
        cmd.add("-S");
        cmd.add(a.dir.resolve("res").toString());
      }
      if (a.pkg == null || a.pkg.equals(appPkg)) continue;
      Path rtxt = a.dir.resolve("R.txt");
      if (Files.exists(rtxt)) libSymbols.computeIfAbsent(a.pkg, k -> new ArrayList<>()).add(rtxt);
      else extra.add(a.pkg);
    }
    if (!extra.isEmpty()) {
      cmd.add("--extra-packages");
      cmd.add(String.join(":", extra));
    }
    Path symbols = work.resolve("symbols");
    deleteTree(symbols);
    Files.createDirectories(symbols);
    cmd.add("--output-text-symbols");
    cmd.add(symbols.toString());
    Files.writeString(work.resolve("aapt-command.txt"), String.join(" ", cmd) + "\n");
    Process p = new ProcessBuilder(cmd).inheritIO().start();
    int rc = p.waitFor();
    if (rc != 0) {
      throw new IllegalStateException("aapt failed (" + rc + "); command in " + work.resolve("aapt-command.txt"));
    }
    Map<String, String> table = new LinkedHashMap<>(); // "type name" -> full R.txt line
    for (String line : Files.readAllLines(symbols.resolve("R.txt"))) {
      String[] t = line.split(" ", 4);
      if (t.length == 4) table.put(t[1] + " " + t[2], line);
    }
    for (Map.Entry<String, List<Path>> e : libSymbols.entrySet()) {
      writeLibraryR(e.getKey(), e.getValue(), table, gen);
    }
    System.out.printf("[android-prep] %d AARs, %d jetified classes, R for %d packages, %s (%d ms)%n",
        aars.size(), jetified, libSymbols.size() + extra.size() + 1, apk, (System.nanoTime() - t0) / 1_000_000);
  }

  /** R.java for a library package: its own R.txt symbols, values from the app's R.txt. */
  static void writeLibraryR(String pkg, List<Path> rtxts, Map<String, String> table, Path gen) throws IOException {
    TreeMap<String, TreeMap<String, String>> byType = new TreeMap<>();
    for (Path rtxt : rtxts) {
      for (String line : Files.readAllLines(rtxt)) {
        String[] t = line.split(" ", 4);
        if (t.length < 3) continue;
        String full = table.get(t[1] + " " + t[2]);
        // R.txt also lists symbols of the dependency versions the library was built with; ones that
        // the linked versions no longer have are left out (as the Android build does)
        if (full == null) continue;
        String[] f = full.split(" ", 4);
        String value = f[0].equals("int[]") ? f[3].trim() : f[3].trim();
        String decl = f[0].equals("int[]")
            ? "public static final int[] " + f[2] + " = " + value + ";"
            : "public static final int " + f[2] + " = " + value + ";";
        byType.computeIfAbsent(f[1], k -> new TreeMap<>()).put(f[2], decl);
      }
    }
    StringBuilder sb = new StringBuilder("/* Generated by tools/AndroidPrep.java from the library's R.txt. */\n");
    sb.append("package ").append(pkg).append(";\n\npublic final class R {\n  private R() {}\n");
    for (Map.Entry<String, TreeMap<String, String>> t : byType.entrySet()) {
      sb.append("  public static final class ").append(t.getKey()).append(" {\n    private ").append(t.getKey()).append("() {}\n");
      for (String decl : t.getValue().values()) sb.append("    ").append(decl).append("\n");
      sb.append("  }\n");
    }
    sb.append("}\n");
    Path out = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
    Files.createDirectories(out.getParent());
    Files.writeString(out, sb.toString());
  }

  static String req(Map<String, String> o, String k) {
    String v = o.get(k);
    if (v == null) throw new IllegalArgumentException("missing " + k + "=...");
    return v;
  }

  // ---------------------------------------------------------------- AARs
  static final class Aar {
    String name, ga, pkg;
    Path dir;
    List<String> deps = new ArrayList<>();
  }

  static Aar unpack(Path aarFile, Path work) throws Exception {
    Aar a = new Aar();
    a.name = aarFile.getFileName().toString().replaceAll("\\.aar$", "");
    a.dir = work.resolve(a.name);
    Path stamp = a.dir.resolve(".unpacked");
    if (!Files.exists(stamp) || Files.getLastModifiedTime(stamp).compareTo(Files.getLastModifiedTime(aarFile)) < 0) {
      deleteTree(a.dir);
      unzip(aarFile, a.dir, n -> true);
      sanitizeValues(a.dir.resolve("res"));
      Files.writeString(stamp, "");
    }
    Path m = a.dir.resolve("AndroidManifest.xml");
    a.pkg = Files.exists(m) ? packageOf(m) : null;
    Path pom = aarFile.resolveSibling(a.name + ".pom");
    if (Files.exists(pom)) {
      Document d = parse(pom);
      Element root = d.getDocumentElement();
      String g = childText(root, "groupId");
      if (g == null) g = childText(child(root, "parent"), "groupId");
      a.ga = g + ":" + childText(root, "artifactId");
      Element deps = child(root, "dependencies");
      if (deps != null) {
        for (Element dep : children(deps, "dependency")) {
          a.deps.add(childText(dep, "groupId") + ":" + childText(dep, "artifactId"));
        }
      }
    } else {
      a.ga = a.name;
    }
    return a;
  }

  static final Pattern ID_TAG = Pattern.compile("<id(?=[\\s/>])");
  static final Pattern ANDROID_ATTR = Pattern.compile("<attr\\b[^>]*\\bname=\"android:[^\"]*\"[^>]*>");
  static final Pattern FORMAT = Pattern.compile("\\s+format=\"[^\"]*\"");

  /**
   * aapt v1 cannot read two things that aapt2-built AARs contain in res/values*: the short form
   * <id name="x"/> ("Found tag id where item is expected"), written back as <item type="id" .../>, and
   * a format= on a framework attribute re-declared in a declare-styleable (constraintlayout 2.1:
   * "Attribute android:translationX has already been defined"), dropped (aapt2 ignores it too).
   */
  static void sanitizeValues(Path res) throws IOException {
    if (!Files.isDirectory(res)) return;
    try (Stream<Path> s = Files.list(res)) {
      for (Path dir : s.filter(d -> d.getFileName().toString().startsWith("values")).collect(Collectors.toList())) {
        try (Stream<Path> fs = Files.list(dir)) {
          for (Path f : fs.filter(x -> x.toString().endsWith(".xml")).collect(Collectors.toList())) {
            String x = Files.readString(f);
            String y = ID_TAG.matcher(x).replaceAll("<item type=\"id\"").replace("</id>", "</item>");
            Matcher m = ANDROID_ATTR.matcher(y);
            StringBuilder sb = new StringBuilder();
            while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(FORMAT.matcher(m.group()).replaceAll("")));
            m.appendTail(sb);
            y = sb.toString();
            if (!y.equals(x)) Files.writeString(f, y);
          }
        }
      }
    }
  }

  /** Topological order, every library before the libraries it depends on (aapt: first -S wins). */
  static List<Aar> dependentsFirst(List<Aar> aars) {
    Map<String, Aar> byGa = new HashMap<>();
    for (Aar a : aars) byGa.put(a.ga, a);
    List<Aar> post = new ArrayList<>();
    Set<Aar> seen = new HashSet<>();
    for (Aar a : aars) visit(a, byGa, seen, post);
    Collections.reverse(post);
    return post;
  }

  static void visit(Aar a, Map<String, Aar> byGa, Set<Aar> seen, List<Aar> post) {
    if (!seen.add(a)) return;
    for (String d : a.deps) {
      Aar b = byGa.get(d);
      if (b != null) visit(b, byGa, seen, post);
    }
    post.add(a);
  }

  // ---------------------------------------------------------------- classes + jetifier
  /** Pre-AndroidX names still referenced by ARouter 1.5.2 (Jetifier's mapping for them). */
  static final Map<String, String> JETIFY = Map.of(
      "android/support/v4/app/Fragment", "androidx/fragment/app/Fragment",
      "android/support/v4/app/FragmentActivity", "androidx/fragment/app/FragmentActivity",
      "android/support/v4/app/ActivityCompat", "androidx/core/app/ActivityCompat",
      "android/support/v4/app/ActivityOptionsCompat", "androidx/core/app/ActivityOptionsCompat",
      "android/support/v4/content/ContextCompat", "androidx/core/content/ContextCompat");
  static final Pattern SUPPORT = Pattern.compile("android([/.])support\\1[A-Za-z0-9_$/.]*[A-Za-z0-9_$]");

  static int extractClasses(Path jar, Path out, boolean jetify) throws IOException {
    int n = 0;
    try (ZipInputStream z = new ZipInputStream(Files.newInputStream(jar))) {
      for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
        String name = e.getName();
        if (e.isDirectory() || name.equals("META-INF/MANIFEST.MF") || name.endsWith("module-info.class")
            || name.startsWith("META-INF/versions/")) continue;
        byte[] b = z.readAllBytes();
        if (jetify && name.endsWith(".class") && contains(b, "android/support")) {
          b = jetify(b, name);
          n++;
        }
        Path t = out.resolve(name);
        Files.createDirectories(t.getParent());
        Files.write(t, b);
      }
    }
    return n;
  }

  static boolean contains(byte[] b, String s) {
    return new String(b, StandardCharsets.ISO_8859_1).contains(s);
  }

  /** Rewrites CONSTANT_Utf8 entries; class-file offsets after the pool do not depend on their length. */
  static byte[] jetify(byte[] in, String where) throws IOException {
    DataInputStream d = new DataInputStream(new ByteArrayInputStream(in));
    ByteArrayOutputStream bo = new ByteArrayOutputStream(in.length + 64);
    DataOutputStream o = new DataOutputStream(bo);
    o.writeInt(d.readInt());
    o.writeShort(d.readUnsignedShort());
    o.writeShort(d.readUnsignedShort());
    int count = d.readUnsignedShort();
    o.writeShort(count);
    for (int i = 1; i < count; i++) {
      int tag = d.readUnsignedByte();
      o.writeByte(tag);
      switch (tag) {
        case 1: {
          byte[] s = new byte[d.readUnsignedShort()];
          d.readFully(s);
          String str = new String(s, StandardCharsets.ISO_8859_1); // byte-preserving
          String mapped = mapSupport(str, where);
          byte[] ns = mapped.getBytes(StandardCharsets.ISO_8859_1);
          o.writeShort(ns.length);
          o.write(ns);
          break;
        }
        case 3: case 4: o.writeInt(d.readInt()); break;
        case 5: case 6: o.writeLong(d.readLong()); i++; break;
        case 7: case 8: case 16: case 19: case 20: o.writeShort(d.readUnsignedShort()); break;
        case 9: case 10: case 11: case 12: case 17: case 18: o.writeInt(d.readInt()); break;
        case 15: o.writeByte(d.readUnsignedByte()); o.writeShort(d.readUnsignedShort()); break;
        default: throw new IOException("bad constant tag " + tag + " in " + where);
      }
    }
    d.transferTo(o);
    o.flush();
    return bo.toByteArray();
  }

  static String mapSupport(String s, String where) {
    if (!s.contains("android/support/") && !s.contains("android.support.")) return s;
    Matcher m = SUPPORT.matcher(s);
    StringBuilder sb = new StringBuilder();
    while (m.find()) {
      String sep = m.group(1);
      String name = m.group().replace('.', '/');
      String outer = name, inner = "";
      int dollar = name.indexOf('$');
      if (dollar > 0) { outer = name.substring(0, dollar); inner = name.substring(dollar); }
      String to;
      if (JETIFY.containsKey(outer)) to = JETIFY.get(outer) + inner;
      else if (outer.startsWith("android/support/annotation/")) to = "androidx/annotation/" + outer.substring(27) + inner;
      else throw new IllegalStateException("no AndroidX mapping for " + name + " used in " + where + " (add it to JETIFY)");
      m.appendReplacement(sb, Matcher.quoteReplacement(sep.equals(".") ? to.replace('/', '.') : to));
    }
    m.appendTail(sb);
    return sb.toString();
  }

  // ---------------------------------------------------------------- utilities
  static String packageOf(Path manifest) throws Exception {
    String p = parse(manifest).getDocumentElement().getAttribute("package");
    return p.isEmpty() ? null : p;
  }

  static Document parse(Path p) throws Exception {
    DocumentBuilderFactory f = DocumentBuilderFactory.newDefaultInstance();
    f.setNamespaceAware(true);
    return f.newDocumentBuilder().parse(p.toFile());
  }

  static List<Element> children(Element e, String name) {
    List<Element> r = new ArrayList<>();
    if (e == null) return r;
    for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) {
      if (n instanceof Element && (name == null || name.equals(((Element) n).getTagName()))) r.add((Element) n);
    }
    return r;
  }

  static Element child(Element e, String name) {
    List<Element> c = children(e, name);
    return c.isEmpty() ? null : c.get(0);
  }

  static String childText(Element e, String name) {
    Element c = child(e, name);
    return c == null ? null : c.getTextContent().trim();
  }

  static void unzip(Path zip, Path out, java.util.function.Predicate<String> keep) throws IOException {
    try (ZipInputStream z = new ZipInputStream(Files.newInputStream(zip))) {
      for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
        if (e.isDirectory() || !keep.test(e.getName())) continue;
        Path t = out.resolve(e.getName()).normalize();
        if (!t.startsWith(out)) throw new IOException("bad entry " + e.getName());
        Files.createDirectories(t.getParent());
        Files.copy(z, t, StandardCopyOption.REPLACE_EXISTING);
      }
    }
  }

  static void deleteTree(Path p) throws IOException {
    if (!Files.exists(p)) return;
    try (Stream<Path> s = Files.walk(p)) {
      for (Path f : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(f);
    }
  }
}
