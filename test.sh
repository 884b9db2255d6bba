#!/bin/sh
set -e
mvn -q test-compile dependency:copy-dependencies
d=target/dependency
awk -F'[ ;]+' '/class [a-z]/{t=$6}/0x/{print "com.ralnerex.science18794:"t"/"$5" = "$7}' src/main/java/com/ralnerex/science18794/R.java > target/ids
aapt2 compile --dir src/main/res -o target/res.zip
aapt2 link -I $d/android-all-*.jar --manifest src/main/AndroidManifest.xml --stable-ids target/ids -o target/res.ap_ target/res.zip
unzip -p $d/monitor-*.aar classes.jar > target/monitor.jar
unzip -qo target/monitor.jar -d target/test-classes
mvn -q surefire:test
