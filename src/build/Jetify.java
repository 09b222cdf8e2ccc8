/*
 * Rewrites class references in compiled output. main pulls the types map out of the jetifier
 * config with a regex, walks every .class file under the directory, and sends only files whose
 * bytes mention android/support/ or android/arch/ through an ASM ClassRemapper. The remapper sets
 * hit when it changes a name, so a file is written back and counted only when something was
 * rewritten.
 */
import java.nio.file.*; import java.util.*; import java.util.regex.*; import java.util.stream.*;
import org.objectweb.asm.*; import org.objectweb.asm.commons.*;
/** Jetify CLASSES_DIR JETIFIER_CONFIG: rewrites references to android/support|arch classes that CLASSES_DIR does not
 *  define (androidx.core keeps a few android.support.v4 classes) to the androidx names in jetifier-core's type map. */
public class Jetify { public static void main(String[] a) throws Exception {
  Path root = Paths.get(a[0]); String c = Files.readString(Paths.get(a[1])); c = c.substring(c.indexOf("\"types\"", c.indexOf("\"map\"")));
  Map<String, String> map = new HashMap<>(); Matcher m = Pattern.compile("\"([^\"]+)\"\\s*:\\s*\"([^\"]+)\"").matcher(c.substring(0, c.indexOf('}')));
  while (m.find()) map.put(m.group(1), m.group(2));
  boolean[] hit = {false}; int n = 0;
  Remapper r = new Remapper() { @Override public String map(String s) {
    // Nested names are looked up by their outer class and keep their suffix: with A mapped to B,
    // A$Inner becomes B$Inner.
    int i = s.indexOf('$'); String outer = i < 0 ? s : s.substring(0, i), to = map.get(outer);
    if (to == null || Files.exists(root.resolve(outer + ".class"))) return s;
    hit[0] = true; return i < 0 ? to : to + s.substring(i); } };
  List<Path> files; try (Stream<Path> s = Files.walk(root)) { files = s.filter(p -> p.toString().endsWith(".class")).collect(Collectors.toList()); }
  // ISO-8859-1 turns each byte into one char, so the substring test below sees the raw
  // constant-pool text.
  for (Path p : files) { byte[] b = Files.readAllBytes(p); String t = new String(b, "ISO-8859-1");
    if (!t.contains("android/support/") && !t.contains("android/arch/")) continue;
    hit[0] = false; ClassWriter w = new ClassWriter(0); new ClassReader(b).accept(new ClassRemapper(w, r), 0);
    if (hit[0]) { Files.write(p, w.toByteArray()); n++; } }
  System.out.println("[jetify] rewrote " + n + " classes"); } }
