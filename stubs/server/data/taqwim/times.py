#!/usr/bin/env python3
# Writes the .times tables of the stand-in server's zone databases: plausible prayer times
# worked out from the sun's position (NOAA's approximations) for each taqwim's coordinates,
# one line per day of a leap year: ID MM-DD Imsak Subuh Syuruk Duha Zohor Asar Maghrib Isyak.
# Sample data only, not any authority's timetable. Run: python3 times.py (in this folder).
import datetime, math

TAQWIM = {  # database: [(taqwim id, latitude, longitude)]
	'zones_state': [(1, 1.4927, 103.7414), (2, 3.0733, 101.5185), (3, 3.1390, 101.6869)],
	'zones_list': [(1, 6.1254, 102.2381), (2, 5.4141, 100.3288)],
}

def sun(day):
	g = 2 * math.pi / 365 * (day - 1)
	eqtime = 229.18 * (0.000075 + 0.001868 * math.cos(g) - 0.032077 * math.sin(g)
			- 0.014615 * math.cos(2 * g) - 0.040849 * math.sin(2 * g))
	decl = (0.006918 - 0.399912 * math.cos(g) + 0.070257 * math.sin(g) - 0.006758 * math.cos(2 * g)
			+ 0.000907 * math.sin(2 * g) - 0.002697 * math.cos(3 * g) + 0.00148 * math.sin(3 * g))
	return eqtime, decl

def hour_angle(altitude, lat, decl):
	phi, h = math.radians(lat), math.radians(altitude)
	return math.degrees(math.acos((math.sin(h) - math.sin(phi) * math.sin(decl)) / (math.cos(phi) * math.cos(decl))))

def hhmm(minutes):
	minutes = int(math.ceil(minutes))
	return '%02d:%02d' % (minutes // 60, minutes % 60)

for db, taqwims in TAQWIM.items():
	with open(db + '.times', 'w') as out:
		out.write('# ID MM-DD Imsak Subuh Syuruk Duha Zohor Asar Maghrib Isyak (written by times.py)\n')
		for tid, lat, lon in taqwims:
			day = datetime.date(2024, 1, 1)
			while day.year == 2024:
				eqtime, decl = sun(day.timetuple().tm_yday)
				noon = 720 - 4 * lon - eqtime + 8 * 60
				asar = math.degrees(math.atan(1 / (1 + math.tan(abs(math.radians(lat) - decl)))))
				subuh = noon - 4 * hour_angle(-20, lat, decl) + 2
				syuruk = noon - 4 * hour_angle(-0.833, lat, decl) - 2
				times = [subuh - 10, subuh, syuruk, syuruk + 28, noon + 2, noon + 4 * hour_angle(asar, lat, decl) + 2,
						noon + 4 * hour_angle(-0.833, lat, decl) + 2, noon + 4 * hour_angle(-18, lat, decl) + 2]
				out.write('%d %s %s\n' % (tid, day.strftime('%m-%d'), ' '.join(hhmm(t) for t in times)))
				day += datetime.timedelta(days=1)
