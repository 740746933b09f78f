#!/usr/bin/env bash
# Starts one phone in MicroEmulator's window (240x320 resizable device).
#   ./run.sh 1   phone 1, which also hosts BlueCove's emulated Bluetooth air
#   ./run.sh 2   phone 2, which joins the air of phone 1
# Each phone keeps its record stores in target/phoneN/.microemulator/.
set -e
cd "$(dirname "$0")"
phone=${1:-1}
mvn -q -B compile dependency:build-classpath -Dmdep.outputFile=target/classpath.txt
host=false
[ "$phone" = 1 ] && host=true
mkdir -p "target/phone$phone"
exec java -cp "target/classes:$(cat target/classpath.txt)" \
  -Duser.home="$PWD/target/phone$phone" \
  -Dbluecove.stack=emulator -Dbluecove.emu.rmiRegistry=$host \
  org.microemu.app.Main --appclassloader system \
  --device org/microemu/device/resizable/device.xml --resizableDevice 240 320 \
  elnetia.ElnetiaMidlet
