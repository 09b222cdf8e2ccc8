#!/usr/bin/env bash
# android-res.sh BASEDIR TARGETDIR MANIFEST_PACKAGE  (run by exec-maven-plugin in generate-sources)
set -euo pipefail
BASE=$1; TARGET=$2; PKG=$3; OUT=$TARGET/android; GEN=$TARGET/generated-sources/r
FW=/usr/share/android-framework-res/framework-res.apk
if ! command -v aapt >/dev/null || [ ! -f $FW ]; then   # fresh machine: install as root, else say how
  [ "$(id -u)" = 0 ] || { echo "need: sudo apt-get install -y aapt android-framework-res" >&2; exit 1; }
  apt-get update -qq && DEBIAN_FRONTEND=noninteractive apt-get install -y -qq aapt android-framework-res >/dev/null; fi
rm -rf "$OUT/aar" "$OUT/assets" "$GEN"; mkdir -p "$OUT/aar" "$OUT/assets" "$GEN" "$TARGET/classes" "$TARGET/test-classes/com/android/tools"
[ ! -d "$BASE/src/main/assets" ] || cp -r "$BASE/src/main/assets/." "$OUT/assets/"
RES=(); PKGS=()
unpack() {  # $1 AAR list (':'-separated, Maven order)  $2 where their classes go  $3 main|test
  [ -s "$1" ] || return 0
  for aar in $(tr ':' ' ' < "$1"); do
    d=$OUT/aar/$(basename "$aar" .aar); unzip -qq -o "$aar" -d "$d"
    for j in "$d/classes.jar" "$d"/libs/*.jar; do [ ! -f "$j" ] || unzip -qq -o "$j" -d "$2"; done
    [ "$3" = main ] || continue
    [ ! -d "$d/assets" ] || cp -rn "$d/assets/." "$OUT/assets/"
    [ ! -d "$d/res" ] || { RES+=("$d/res"); PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"); }
  done; }
unpack "$OUT/aars-main.txt" "$TARGET/classes" main
unpack "$OUT/aars-test.txt" "$TARGET/test-classes" test
# Support-Library AARs (refresh-layout-kernel): android.support.* -> androidx.* with jetifier-core's map
unzip -p "$OUT/tools/jetifier-core.jar" default.generated.config > "$OUT/jetifier.config"
T=$OUT/tools; "${JAVA:-java}" -cp "$T/asm.jar:$T/asm-commons.jar:$T/asm-tree.jar" "$BASE/src/build/Jetify.java" "$TARGET/classes" "$OUT/jetifier.config"
# aapt2-era library resources -> aapt v1 + API 29 framework-res (see aar-res-fix.pl)
aapt dump resources $FW | sed -n 's/.*spec resource 0x0101[0-9a-f]* android:attr\/\([A-Za-z0-9_]*\).*/\1/p' | sort -u > "$OUT/fw-attrs.txt"
: > "$OUT/dropped.txt"; [ ${#RES[@]} = 0 ] || perl "$BASE/src/build/aar-res-fix.pl" "$OUT/fw-attrs.txt" "$OUT/dropped.txt" "${RES[@]}"
S=(-S "$BASE/src/main/res"); for r in "${RES[@]}"; do S+=(-S "$r"); done
aapt package -f -m --auto-add-overlay -M "$BASE/src/main/AndroidManifest.xml" "${S[@]}" -A "$OUT/assets" -I $FW -J "$GEN" -F "$OUT/resources.ap_"
R=$GEN/${PKG//.//}/R.java
while read -r ST A; do  # library code reads R.styleable.X_android_lStar: alias it to X_lStar
  perl -pi -e "s/^(\s*)public static final int ${ST}_$A = (\d+);\$/\$&\n\$1public static final int ${ST}_android_$A = \$2;/" "$R"
done < "$OUT/dropped.txt"
# R for each library package = subclasses of the app's R classes (static fields are inherited)
sed -i 's/public static final class /public static class /' "$R"
KINDS=$(sed -n 's/^    public static class \([a-z_]*\) {$/\1/p' "$R")
for P in $(printf "%s\n" "${PKGS[@]}" androidx.media | grep -vxF "$PKG" | sort -u); do mkdir -p "$GEN/${P//.//}"
  { echo "package $P; public final class R {"; for k in $KINDS; do echo "public static class $k extends $PKG.R.$k {}"; done; echo "}"; } > "$GEN/${P//.//}/R.java"; done
printf '%s\n' "android_merged_manifest=$BASE/src/main/AndroidManifest.xml" "android_resource_apk=$OUT/resources.ap_" \
  "android_merged_assets=$OUT/assets" "android_custom_package=$PKG" > "$TARGET/test-classes/com/android/tools/test_config.properties"
