#!/bin/bash
# Unpacks AARs into target/classes; aapt builds R (app + AAR packages) and target/resources.ap_.
set -e
cd "$(dirname "$0")/.."
T=target
rm -rf $T/aars $T/generated-sources/r
mkdir -p $T/aars $T/classes $T/generated-sources/r
res=() pk=(com.lxj.xpopup)
for a in $T/aar/*.aar; do
    d=$T/aars/$(basename "$a" .aar)
    unzip -qo "$a" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $T/classes; done
    pk+=($(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2))
    [ -d "$d/res" ] && res+=(-S "$d/res")
done
# aapt 1 rejects <id .../> and format= on android: attrs
find $T/aars -path '*/res/values*/*.xml' -exec sed -i -e 's/<id /<item type="id" /g' \
    -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' \
    -e 's/\(<attr name="android:[^"]*"\) format="[^"]*"/\1/g' {} +
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${res[@]}" \
    -J $T/generated-sources/r --extra-packages "$(printf '%s\n' "${pk[@]}" | sort -u | paste -sd:)" \
    -F $T/resources.ap_
