#!/usr/bin/env bash
# Android build steps that Maven has no plugin for (run by maven-antrun in generate-sources):
# unpack the AARs that maven-dependency-plugin copied to BUILD/aar, put their classes on the
# class path (CLASSES), and make R.java + resources.ap_ with Debian's aapt from src/main/res
# and the AARs' res folders.
# usage: android-build.sh BUILD CLASSES ANDROID_JAR
set -euo pipefail
build=$1 classes=$2 android_jar=$3
root=$(cd "$(dirname "$0")/.." && pwd)
aar_dir=$build/aar
mkdir -p "$classes" "$build/generated-sources/r"

for aar in "$aar_dir"/*.aar; do
  [ -e "$aar" ] || continue
  name=$(basename "$aar" .aar)
  out=$aar_dir/$name
  if [ ! -f "$out/.done" ] || [ "$aar" -nt "$out/.done" ]; then
    rm -rf "$out"; mkdir -p "$out"
    unzip -q -o "$aar" 'classes.jar' 'res/*' 'AndroidManifest.xml' 'libs/*.jar' -d "$out" 2>/dev/null || true
    if [ -d "$out/res/values" ]; then
      # aapt v1 knows neither aapt2's <id name="x"/> nor a format on a framework attr
      find "$out/res" -path '*/values*/*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"[^/]*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="(android:[^"]*)"/>#<attr name="\1"/>#g' {} +
    fi
    touch "$out/.done"
  fi
  for jar in "$out/classes.jar" "$out"/libs/*.jar; do
    # keeps META-INF/*.kotlin_module (Kotlin finds top-level functions through it); exit 11:
    # nothing matched an exclusion
    if [ -f "$jar" ]; then
      unzip -q -o "$jar" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' -d "$classes" || [ $? -eq 11 ]
    fi
  done
done

# R classes for every AAR whose code reads its own R, and the R aliases the tree imports
extra="com.horcrux.svg com.umeng com.pritatec.zxing com.calverex.ota com.itlong.jiarbleaar com.calverex.smart.scene.condition"
res_args=()
for out in "$aar_dir"/*/; do
  if [ -d "$out/res" ] && [ -n "$(ls -A "$out/res")" ]; then
    res_args+=(-S "$out/res")
    pkg=$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$out/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && extra="$extra $pkg"
  fi
done
extra=$(echo "$extra" | tr ' ' '\n' | sort -u | paste -sd: -)

assets=()
[ -d "$root/src/main/assets" ] && assets=(-A "$root/src/main/assets")
aapt package -f -m --auto-add-overlay \
  -M "$root/src/main/AndroidManifest.xml" -S "$root/src/main/res" "${res_args[@]}" "${assets[@]}" \
  -I "$android_jar" -J "$build/generated-sources/r" -F "$build/resources.ap_" \
  --extra-packages "$extra"
