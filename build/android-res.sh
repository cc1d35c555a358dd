#!/usr/bin/env bash
# Unpacks the AndroidX/Material AARs that Maven copied (their classes into the classes folder, since Maven can't put
# an AAR on the classpath) and, for the main build, makes R and the resource package with Debian's aapt.
# Usage: android-res.sh main|test   (run from the project root by the build)
set -euo pipefail
t=target
unpack() { # $1: folder of .aar files, $2: where they are unpacked, $3: classes folder
  for aar in "$1"/*.aar; do
    d=$2/$(basename "$aar" .aar)
    rm -rf "$d" && mkdir -p "$d" && unzip -qo "$aar" -d "$d"
    if [ -f "$d/classes.jar" ]; then unzip -qo "$d/classes.jar" -d "$3"; fi
  done
}
if [ "$1" = test ]; then unpack $t/test-aars $t/test-aar $t/test-classes; exit 0; fi
unpack $t/aars $t/aar $t/classes
args=(); pkgs=()
for d in $t/aar/*; do
  [ -d "$d/res" ] || continue
  # aapt v1 rejects some aapt2-era XML in the AARs' resources
  find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]*)"/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
    -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
  find "$d/res" -path '*/layout*' -name '*.xml' -exec sed -i 's#="@id/#="@+id/#g' {} +
  args+=(-S "$d/res")
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
done
mkdir -p $t/generated-sources/r
aapt package -f -m --auto-add-overlay --non-constant-id -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${args[@]}" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -J $t/generated-sources/r -F $t/app-resources.ap_
