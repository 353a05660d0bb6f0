#!/usr/bin/env bash
# The part of an Android build that Maven lacks, run by exec-maven-plugin in generate-sources:
#  1. unpack the AARs that maven-dependency-plugin copied to target/aar-files/{main,test}
#     and put their classes.jar (+ libs/*.jar) on the class path by extracting them into
#     target/classes (main AARs; javac and every run see it) and target/aar-test-classes (test-only
#     AARs, e.g. androidx.test:monitor; NOT target/test-classes: surefire loads every class there
#     while scanning for tests and dies on monitor's Kotlin classes)
#  2. aapt: R.java for the app package, its extra packages and every AAR package (the AARs'
#     classes.jar hold no R classes), and target/android/resources.ap_ (resources.arsc, binary
#     manifest, res/, assets) that Robolectric loads through com/android/tools/test_config.properties
set -euo pipefail
shopt -s nullglob
: "${JAR:=jar}" "${AAPT:=aapt}" "${FRAMEWORK_RES:=/usr/share/android-framework-res/framework-res.apk}"
: "${APP_PACKAGE:?}" "${EXTRA_PACKAGES:=}" "${TARGET:=target}"
TARGET=$(cd "$TARGET" && pwd)

command -v "$AAPT" >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "$FRAMEWORK_RES missing: apt-get install android-framework-res" >&2; exit 1; }

# ---- 1. AARs -------------------------------------------------------------------------------
unpack_aars() { # $1 = main|test, $2 = class output dir
  local kind=$1 classes=$2 f name dir j
  mkdir -p "$classes"
  for f in "$TARGET/aar-files/$kind"/*.aar; do
    [ -e "$f" ] || continue
    name=$(basename "$f" .aar); dir="$TARGET/aar/$kind/$name"
    if [ ! -d "$dir" ] || [ "$f" -nt "$dir" ]; then
      rm -rf "$dir"; mkdir -p "$dir"
      (cd "$dir" && "$JAR" xf "$f")
      for j in "$dir/classes.jar" "$dir"/libs/*.jar; do
        if [ -f "$j" ]; then (cd "$classes" && "$JAR" xf "$j" && rm -rf META-INF); fi
      done
    fi
  done
}
unpack_aars main "$TARGET/classes"
unpack_aars test "$TARGET/aar-test-classes"

# apklibs (viewpagerindicator) carry sources and res: the sources the code uses are compiled with
# the app (generated-sources/apklib), the res linked below; their old libs/*.jar stay out
rm -rf "$TARGET/generated-sources/apklib"; mkdir -p "$TARGET/generated-sources/apklib"
for f in "$TARGET/aar-files/main"/*.apklib; do
  [ -e "$f" ] || continue
  name=$(basename "$f" .apklib); dir="$TARGET/aar/main/$name"
  rm -rf "$dir"; mkdir -p "$dir"; (cd "$dir" && "$JAR" xf "$f")
  for s in CirclePageIndicator PageIndicator; do
    src=$(find "$dir/src" -name "$s.java" | head -n1)
    if [ -n "$src" ]; then
      rel=${src#"$dir/src/"}; mkdir -p "$TARGET/generated-sources/apklib/$(dirname "$rel")"
      cp "$src" "$TARGET/generated-sources/apklib/$rel"
    fi
  done
done

# ---- 2. resources ---------------------------------------------------------------------------
gen="$TARGET/generated-sources/r"
out="$TARGET/android"
rm -rf "$gen" && mkdir -p "$gen" "$out"

res_args=(-S src/main/res)            # app first: with several -S the first match wins
pkgs=()
if [ -n "$EXTRA_PACKAGES" ]; then pkgs+=("$EXTRA_PACKAGES"); fi
for aar in "$TARGET"/aar/main/*/; do
  [ -f "$aar/AndroidManifest.xml" ] || continue
  if [ -d "${aar}res" ]; then res_args+=(-S "${aar}res"); fi
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -n1)
  if [ -n "$p" ]; then pkgs+=("$p"); fi
done
extra=$(printf '%s\n' "${pkgs[@]}" | tr ':' '\n' | grep -v "^$APP_PACKAGE\$" | sort -u | paste -sd: -)

asset_args=()
if [ -d src/main/assets ]; then asset_args=(-A src/main/assets); fi

"$AAPT" package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml \
  "${res_args[@]}" "${asset_args[@]}" \
  -I "$FRAMEWORK_RES" \
  --custom-package "$APP_PACKAGE" --extra-packages "$extra" \
  -J "$gen" -F "$out/resources.ap_"

# the project ships its own generated Manifest class (same permission names): keep that one copy
(cd "$gen" && find . -name '*.java') | while read -r f; do
  if [ -f "src/main/java/$f" ]; then rm -f "$gen/$f"; fi
done

cp src/main/AndroidManifest.xml "$out/AndroidManifest.xml"
echo "android-prepare: R for $APP_PACKAGE + $(echo "$extra" | tr ':' '\n' | wc -l) more packages from $(( ${#res_args[@]} / 2 )) res dirs; $out/resources.ap_"
