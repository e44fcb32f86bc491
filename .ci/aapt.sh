#!/bin/bash
# Unpacks every AAR's classes into target/classes and makes R and the binary resources with aapt.
set -e
cd "$(dirname "$0")/.."
T=target
mkdir -p $T/classes $T/aar $T/android $T/generated-sources/r
RES=()
for f in $T/aar-files/*.aar; do
  n=$(basename "$f" .aar)
  d=$T/aar/$n
  if [ ! -d "$d" ]; then
    mkdir -p "$d" && unzip -q -o "$f" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d $T/classes
    for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d $T/classes; done
  fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then RES+=(-S "$d/res"); fi
done
rm -f $T/classes/META-INF/MANIFEST.MF
cp src/main/AndroidManifest.xml $T/android/AndroidManifest.xml
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${RES[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r \
  --extra-packages android.support.compat:android.support.coordinatorlayout:android.support.mediacompat:android.support.v7.appcompat:android.support.v7.recyclerview:com.afollestad.materialdialogs:me.zhanghai.android.materialprogressbar \
  -F $T/android/resources.ap_
