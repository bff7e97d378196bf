#!/usr/bin/env bash
# Compiles src/main/res (+ the res of every unzipped AAR) and src/main/assets with Debian's aapt2 into a resource apk,
# and writes R.java for the app package, the other R packages the code imports and every AAR package that ships res.
# Usage: bash build-res.sh <aar.dir> <r.out.dir> <resource.apk> <manifest>
#   <aar.dir> holds one unzipped folder per AAR (*/res, */AndroidManifest.xml).
# Ids that the code hard-codes keep their values (--stable-ids): those of the hand-written
# src/main/java/com/brabevia/datepicker/R.java (read from that file) and the @OnClick(<int>) literals (listed below).
set -euo pipefail

if [ $# -ne 4 ]; then
  echo "usage: bash build-res.sh <aar.dir> <r.out.dir> <resource.apk> <manifest>" >&2
  exit 2
fi
AAR_DIR=$1
R_OUT=$2
APK=$3
MANIFEST=$4
BASE=$(cd "$(dirname "$0")" && pwd)
RES=$BASE/src/main/res
ASSETS=$BASE/src/main/assets
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
AAPT2=${AAPT2:-aapt2}
WORK=$(dirname "$APK")/res-work
mkdir -p "$WORK/aar" "$R_OUT" "$(dirname "$APK")"

# R packages the code imports besides the app's (all share the one resource set, as module R classes do).
# com.brabevia.datepicker is left out: its R.java is a source file, whose values are pinned below.
CODE_PACKAGES="com.pridarix.lormevio.widget.library com.pridarix.module.newmain com.pridarix.module.dynamic
com.hm.hol666.lib com.ypx.imagepicker com.soulmayon.share_widget com.pridarix.lib.network com.pridarix.lib.common
com.pridarix.dialog com.netease.nim.uikit"

APP_PACKAGE=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -1)

# 1. compile each AAR's res once (kept while the content of its res folder is unchanged)
LINK_INPUTS=()
PACKAGES=()
if [ -d "$AAR_DIR" ]; then
  for d in "$AAR_DIR"/*/; do
    d=${d%/}
    [ -d "$d/res" ] || continue
    [ -n "$(ls -A "$d/res")" ] || continue
    name=$(basename "$d")
    zip=$WORK/aar/$name.zip
    sum=$(cd "$d/res" && find . -type f -print0 | LC_ALL=C sort -z | xargs -0 cat | md5sum | cut -d' ' -f1)
    if [ ! -f "$zip" ] || [ "$(cat "$zip.md5" 2>/dev/null)" != "$sum" ]; then
      rm -f "$zip"
      "$AAPT2" compile --dir "$d/res" -o "$zip"
      echo "$sum" > "$zip.md5"
    fi
    LINK_INPUTS+=(-R "$zip")
    if [ -f "$d/AndroidManifest.xml" ]; then
      pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
      [ -n "$pkg" ] && PACKAGES+=("$pkg")
    fi
  done
fi

# 2. compile the app's res (overlays the AARs: it comes last)
rm -f "$WORK/app.zip"
if [ -d "$RES" ]; then
  "$AAPT2" compile --dir "$RES" -o "$WORK/app.zip"
  LINK_INPUTS+=(-R "$WORK/app.zip")
fi

# 3. pinned ids
STABLE=$WORK/stable-ids.txt
{
  DP=$BASE/src/main/java/com/brabevia/datepicker/R.java
  if [ -f "$DP" ]; then
    awk -v pkg="$APP_PACKAGE" '
      /static final class [A-Za-z_0-9]+/ { t = $0; sub(/.*class /, "", t); sub(/[ {].*/, "", t); if (t == "id_2") t = "id" }
      /static final int [A-Za-z_0-9]+ = [0-9]+;/ {
        if (t == "styleable") next
        n = $0; sub(/.*int /, "", n); v = n; sub(/ =.*/, "", n); sub(/.*= /, "", v); sub(/;.*/, "", v)
        printf "%s:%s/%s = 0x%08x\n", pkg, t, n, v
      }' "$DP"
  fi
  # @OnClick(<int>) literals in MineFragment2, WechatStrongPop, SeeMeChatsFragment and SuccessPop3
  for e in civ_fg_mine_photo=0x7f0a015e cl_parent=0x7f0a0184 iv_fg_mine_edit_data=0x7f0a0495 \
      ll_fg_mine_editing_materials=0x7f0a06b6 rl_data=0x7f0a08bc iv_fg_mine_real_verify=0x7f0a049d \
      ll_fg_mine_verify_container=0x7f0a06bb ll_fg_mine_service_container=0x7f0a06b8 \
      ll_fg_mine_settings_container=0x7f0a06b9 ctl_fg_mine_visitor_container=0x7f0a0228 \
      ctl_fg_mine_visitor_container_female=0x7f0a0229 ll_fg_mine_share=0x7f0a06ba ll_fg_mine_wechat=0x7f0a06bd \
      iv_pop_shtrong_close=0x7f0a05cb tv_pop_shtrong_btn=0x7f0a0d97 ll_surplus=0x7f0a06de \
      ctl_pop_success_3_content=0x7f0a024f; do
    echo "$APP_PACKAGE:id/${e%%=*} = ${e#*=}"
  done
} > "$STABLE"

# 4. link: resource apk + R.java for every package
EXTRA=$(printf '%s\n' $CODE_PACKAGES "${PACKAGES[@]}" | grep -v -x -e "$APP_PACKAGE" -e com.brabevia.datepicker \
  | sort -u | paste -sd: -)
ASSET_ARGS=()
[ -d "$ASSETS" ] && ASSET_ARGS=(-A "$ASSETS")
find "$R_OUT" -name R.java -delete 2>/dev/null || true
"$AAPT2" link -o "$APK" -I "$FRAMEWORK" --manifest "$MANIFEST" --auto-add-overlay \
  --stable-ids "$STABLE" --java "$R_OUT" --extra-packages "$EXTRA" "${ASSET_ARGS[@]}" "${LINK_INPUTS[@]}"

# 5. drop aapt2's javadoc from the R sources (about four fifths of their text): javac reads them faster
find "$R_OUT" -name R.java -exec sed -i -e '/^[[:space:]]*\(\/\*\|\*\)/d' {} +
