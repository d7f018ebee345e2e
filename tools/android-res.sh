#!/bin/bash
# Resource step of the Maven build: unpacks the AARs, puts their classes on the class path (target/classes)
# and runs aapt v1 once over the app's res and the AARs' res, making every R class and target/resources.ap_.
set -e
base="$1"; out="$2"
aars="$out/aars"; ex="$out/aar-x"; classes="$out/classes"; gen="$out/generated-sources/r"
rm -rf "$ex" "$gen"; mkdir -p "$ex" "$classes" "$gen"
res_args=(); pkgs="com.cy.common"
for aar in $(ls "$aars"/*.aar | sort); do
  name=$(basename "$aar" .aar); d="$ex/$name"
  unzip -q -o "$aar" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -x 'META-INF/MANIFEST.MF' -d "$classes" 2>/dev/null
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -x 'META-INF/MANIFEST.MF' -d "$classes" 2>/dev/null; done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    # aapt v1 fixes: <id> tags, framework attrs with a format, @id references to ids defined later.
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g; s#(<attr[^>]*name="android:[^"]*"[^>]*) format="[^"]*"#\1#g; s#(<attr[^>]*) format="[^"]*"([^>]*name="android:)#\1\2#g' {} +
    find "$d/res" -name '*.xml' -not -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
    res_args+=(-S "$d/res")
    pkg=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    pkgs="$pkgs:$pkg"
  fi
done
aapt package -f -x -M "$base/tools/fw-shim/AndroidManifest.xml" -S "$base/tools/fw-shim/res" -F "$out/fw-shim.apk" >/dev/null
assets=(); [ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$base/src/main/AndroidManifest.xml" \
  -I /usr/share/android-framework-res/framework-res.apk -I "$out/fw-shim.apk" \
  -S "$base/src/main/res" "${res_args[@]}" "${assets[@]}" --extra-packages "$pkgs" \
  -J "$gen" -F "$out/resources.ap_" > "$out/aapt.log" 2>&1 && rc=0 || rc=$?
grep -v 'entry count inconsistent' "$out/aapt.log" || true
exit $rc
